/*
 * Handles the result of a logout request by starting a new login with the activity and login info
 * captured when this listener was built.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;

import com.shunwang.bluestack.open.BSCallbackListener;

class BsLogoutCallback implements BSCallbackListener<String> {

    final BlueStacksChannel channel;
    final Activity activity;
    final SdkLoginInfo loginInfo;

    BsLogoutCallback(BlueStacksChannel channel, Activity activity, SdkLoginInfo loginInfo) {
        this.channel = channel;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void callback(int i, String o) {
        onLogoutResult(i, o);
    }

    public void onLogoutResult(int code, String msg) {
        Logger.d("BSGameSDK logout callBack code = " + code + " , msg =" + msg);
        // Only code 0 starts the new login; any other code is logged and nothing else happens, so
        // no result reaches the channel callback.
        switch (code) {
            //退出成功
            case 0:
                channel.login(activity, loginInfo);
                break;
        }
    }
}
