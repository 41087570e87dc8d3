/*
 * Maps the SDK login result onto the channel's ImplCallback. Status 0 forwards the uid plus a JSON
 * object holding the token under tokenid, and any other outcome reports onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import com.deepsea.login.LoginResult;
import com.deepsea.sdk.callback.LoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DeepseaLoginCallback implements LoginCallback {
    final DeepseaChannelImpl channel;

    DeepseaLoginCallback(DeepseaChannelImpl channel) {
        this.channel = channel;
    }

    public void onLoginSuccess(int statusCode, LoginResult loginResult) {
        if (statusCode == 0) {
            String uin = loginResult.getUid();
            String sessionId = loginResult.getToken();
            JSONObject token = new JSONObject();
            try {
                // With a literal key and a String value, put cannot throw here. A null token
                // leaves the object empty, because put with a null value removes the key.
                token.put("tokenid", sessionId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            channel.callback.onLoginSuccess(uin, "", token, null, null);
        } else {
            channel.callback.onLoginFail(-1);
        }
    }

    public void onLoginFailed(int statusCode, String message) {
        channel.callback.onLoginFail(-1);
    }

    public void onLoginError(String msg) {
        channel.callback.onLoginFail(-1);
    }
}
