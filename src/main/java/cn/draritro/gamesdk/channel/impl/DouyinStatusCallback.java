/*
 * Handles login and account-switch results for DouyinChannel. Success reports the openId as the
 * user id with an empty user name and a JSON object holding open_id; any exception reports
 * onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import com.ss.union.login.sdk.StatusCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DouyinStatusCallback implements StatusCallback {
    final DouyinChannel channel;

    DouyinStatusCallback(DouyinChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess(String token, long uid, String openId, int loginType) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("open_id", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Concatenating with "" turns a null openId into the text null.
        channel.callback.onLoginSuccess("" + openId, "", ext, null, null);
    }

    @Override
    public void onException(Exception e) {
        channel.callback.onLoginFail(-1);
    }
}
