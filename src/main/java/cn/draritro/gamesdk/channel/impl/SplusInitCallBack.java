/*
 * Records the init result in the channel's initDone flag. It reports the result to the callback
 * only when PayManager already holds channel info; without that info initDone still changes but
 * the game gets no init callback. Success sets the flag after reporting, and failure clears it
 * before.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.PayManager;

import org.json.JSONObject;

class SplusInitCallBack implements InitCallBack {
    final CommonSdkImpl11wan channel;

    SplusInitCallBack(CommonSdkImpl11wan channel) {
        this.channel = channel;
    }

    @Override
    public void initSuccess(int code, JSONObject json) {
        if (PayManager.getInstance().getSdkChanelInfo() != null) {
            channel.callback.initOnFinish(0, "初始化成功");
        }
        channel.initDone = true;
    }

    @Override
    public void initFaile(int code, String erromsg) {
        channel.initDone = false;
        Logger.d("initFaile code : " + code + " , msg : " +erromsg);
        if (PayManager.getInstance().getSdkChanelInfo() != null) {
            channel.callback.initOnFinish(-1, "初始化失败,获取参数失败");
        }
    }
}
