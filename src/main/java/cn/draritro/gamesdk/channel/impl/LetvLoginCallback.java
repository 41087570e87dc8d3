/*
 * Receives Letv login results. On success it stores the user's id, name and token in the channel,
 * reports them to the game, then starts the certification-status check; every other outcome
 * reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import com.le.accountoauth.utils.LeUserInfo;
import com.le.legamesdk.LeGameSDK;

import org.json.JSONException;
import org.json.JSONObject;

class LetvLoginCallback implements LeGameSDK.LoginCallback {

    final LetvChannel channel;

    LetvLoginCallback(LetvChannel letvChannel) {
        this.channel = letvChannel;
    }

    public void onLoginSuccess(LeUserInfo info) {
        // A null user info counts as a failure, the same as an SDK failure or a cancel.
        if (info != null) {
            channel.userId = info.getUserId();
            channel.userName = info.getUserName();
            channel.letvUserId = info.getUserId();
            channel.accessToken = info.getAccessToken();
            // Extra login data for the game: a fixed API version number and the access token.
            JSONObject obj = new JSONObject();
            try {
                obj.put("platform_api_version", 2);
                obj.put("access_token", info.getAccessToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            channel.callback.onLoginSuccess(channel.userId, channel.userName,
                    obj, null, null);
            // Certification is checked only after the game has been told of the login.
            channel.checkUserCertification();
        } else {
            channel.callback.onLoginFail(-1);
        }
    }

    public void onLoginFailure(int code, String info) {
        channel.callback.onLoginFail(-1);
    }

    public void onLoginCancel() {
        channel.callback.onLoginFail(-1);
    }

}
