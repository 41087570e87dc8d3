/*
 * Handles the login result that follows an account switch, reaching the channel through the switch
 * listener's sdk field. It mirrors CHLoginCallback: the same extension JSON is built, the token is
 * stored in CommonBackLoginInfo, and success, failure (-1) and exit (code 0) go to the same
 * callback methods.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;

import com.chsdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class CHSwitchLoginCallback implements LoginCallBack {

    final CHSwitchAccountCallback switchAccount;

    CHSwitchLoginCallback(CHSwitchAccountCallback switchAccount) {
        this.switchAccount = switchAccount;
    }

    @Override
    public void failed(String s) {
        //登陆失败逻辑
        switchAccount.sdk.callback.onLoginFail(-1);
    }

    @Override
    public void success(String userName, String userId, String channelToken) {
        //切换帐号登陆成功
        switchAccount.sdk.userId = "" + userId;
        // loggedIn and enterGameCount keep their values.
        JSONObject extJson = new JSONObject();
        try {
            // For a userId of 123, ext holds userid "123", the token, times as the current
            // milliseconds in text, and platform_api_version 2.
            extJson.put("userid", switchAccount.sdk.userId);
            extJson.put("token", channelToken);
            extJson.put("times", "" + System.currentTimeMillis());
            extJson.put("platform_api_version", 2);
            CommonBackLoginInfo.getInstance().channelToken = channelToken;
            switchAccount.sdk.callback.onLoginSuccess(switchAccount.sdk.userId,
                    switchAccount.sdk.userId, extJson, null, null);
        } catch (JSONException e) {
            // A JSONException skips both the token store and onLoginSuccess, so the switch reports
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void exit() {
        switchAccount.sdk.callback.exitViewOnFinish(0, "退出游戏");
    }
}
