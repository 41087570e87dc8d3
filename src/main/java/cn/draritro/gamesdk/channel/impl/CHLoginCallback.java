/*
 * Handles the first login result: success stores the user id on the channel, builds extension JSON
 * of user id, token, timestamp and API version 2, records the token in the shared
 * CommonBackLoginInfo and reports success; failure reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;

import com.chsdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class CHLoginCallback implements LoginCallBack {

    final CHSdkChannel sdk;

    CHLoginCallback(CHSdkChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void failed(String s) {
        sdk.callback.onLoginFail(-1);
    }

    @Override
    public void success(String userName, String userId, String channelToken) {
        // Concatenating with "" turns a null userId into the text "null", which counts as
        // non-empty in roleLogin.
        sdk.userId = "" + userId;
        JSONObject extJson = new JSONObject();
        try {
            extJson.put("userid", sdk.userId);
            extJson.put("token", channelToken);
            extJson.put("times", "" + System.currentTimeMillis());
            extJson.put("platform_api_version", 2);
            // The token goes into the shared login info here, as on the switch-account path.
            CommonBackLoginInfo.getInstance().channelToken = channelToken;
            // The channel's userId is passed twice, once in each of the first two arguments.
            sdk.callback.onLoginSuccess(sdk.userId,
                    sdk.userId, extJson, null, null);
        } catch (JSONException e) {
            // If a put fails, neither the token store nor onLoginSuccess is reached, so the caller
            // gets no result.
            e.printStackTrace();
        }
    }

    @Override
    public void exit() {
        sdk.callback.exitViewOnFinish(0, "退出游戏");
    }
}
