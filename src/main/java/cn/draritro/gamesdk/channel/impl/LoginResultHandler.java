/*
 * Handles message 119 by reading a JSON payload and passing the previous user id and the login
 * action to CommonSdkHelper.handleLoginFail; every other message is dropped.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.channel.impl.k3.CommonSdkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理融合登录失败的消息
 */
class LoginResultHandler extends Handler {
    final SamsungChannelImpl channel;

    LoginResultHandler(SamsungChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what == 119 && msg.obj != null) {
            Logger.d("CommonSdkImpl3k 融合登录失败 Handler msg = " + msg.obj.toString());
            String previousUserId = null;
            int actionChannel = 0;
            try {
                JSONObject jo = new JSONObject(msg.obj.toString());
                if(jo.has("previousUserId")){
                    previousUserId = jo.getString("previousUserId");
                }
                actionChannel = jo.getInt("actionChannelLoginUserInfo");
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // This call sits in finally, so it runs even when the JSON is bad. For example,
                // {"actionChannelLoginUserInfo":2} gives (null, 2), and a missing action key gives
                // action 0 with whatever previousUserId was already read.
                CommonSdkHelper.getInstance().handleLoginFail(previousUserId, actionChannel);
            }

        }
    }
}
