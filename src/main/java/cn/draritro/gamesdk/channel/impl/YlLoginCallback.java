/*
 * Handles YLSuperSDK login results for a YlChannel. On success it stores the user name on the
 * channel, where charge reads it. It sends that name as both ids, along with JSON holding the pid
 * from manifest metadata and the session token. Failure and cancel both report -1 to the game.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.model.params.UserInfo;

import org.json.JSONObject;

class YlLoginCallback implements YLLoginCallBack {
    final YlChannel channel;
    final Activity activity;

    YlLoginCallback(YlChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        Logger.d("onLoginSuccess");
        channel.userName = userInfo.getUserName();
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the stack trace is printed and the partly filled object is still sent.
        try {
            jsonObject.put("pid", MetaDataUtil.getYouLongPId(activity));
            jsonObject.put("token", userInfo.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        channel.callback.onLoginSuccess(channel.userName, channel.userName, jsonObject,
                null, null);
    }

    @Override
    public void onLoginFailed() {
        channel.callback.onLoginFail(-1);
    }

    @Override
    public void onLoginCanceled() {
        channel.callback.onLoginFail(-1);
    }
}
