/*
 * Reports the result of a Lehihi login that LehihiChannel.login started. On success it first
 * stores username and token in the channel, where charge and reportGameData read them, then
 * reports uid, username and a JSON copy of all three to the channel's callback. Failure and cancel
 * both report -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.zqhy.sdk.callback.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class LehihiLoginCallback implements LoginCallBack {

    final LehihiChannel owner;

    LehihiLoginCallback(LehihiChannel owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginSuccess(String uid, String username, String token) {
        Logger.d("onLoginSuccess uid = " + uid + " username = " + username);
        // These must be stored before a charge or role report, which send them to the SDK.
        owner.username = username;
        owner.token = token;
        try {
            JSONObject jsLoginInfo = new JSONObject();
            jsLoginInfo.put("userid", uid);
            jsLoginInfo.put("username", username);
            jsLoginInfo.put("token", token);
            // If building the JSON fails, the credentials are already stored, but no login success
            // is reported.
            owner.callback.onLoginSuccess(uid, username, jsLoginInfo, null, null);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onLoginFailure(String msg) {
        Logger.d("onLoginFailure msg = " + msg);
        owner.callback.onLoginFail(-1);
    }

    @Override
    public void onLoginCancel() {
        Logger.d("onLoginCancel");
        owner.callback.onLoginFail(-1);
    }

}
