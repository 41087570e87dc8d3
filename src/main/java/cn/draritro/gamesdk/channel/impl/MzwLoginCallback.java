/*
 * Logs the Muzhiwan login result, then posts a LoginResultTask carrying its code and text to the
 * UI thread of the channel's last Activity; with no stored Activity the result is logged but never
 * delivered.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;

import com.muzhiwan.sdk.core.callback.MzwLoignCallback;

class MzwLoginCallback extends MzwLoignCallback {

    final MzwChannel owner;
    final SdkLoginInfo  info;

    MzwLoginCallback(MzwChannel owner, SdkLoginInfo info) {

        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onResult(int i, final String s) {
        Logger.d("登录结果:"+i+"_"+s);
        if(owner.activity != null){
            owner.activity.runOnUiThread(new LoginResultTask(this, i, s));
        }
    }
}
