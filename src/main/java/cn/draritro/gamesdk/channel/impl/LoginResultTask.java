/*
 * Runnable that turns a login result code into the outcome for the owning channel, reached through
 * MzwLoginCallback. Code 1 reports success with a JSON object holding the token and the app key
 * from metadata. Code 6 starts login again with the callback's stored info. Code 4 and any other
 * code report onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultTask implements Runnable {
    final MzwLoginCallback owner;
    final int action;
    final String token;

    LoginResultTask(MzwLoginCallback owner, int code, String token) {
        this.owner = owner;
        this.action = code;
        this.token = token;
    }

    @Override
    public void run() {
        switch (action) {
            case 1: {
                Logger.d("");
                JSONObject data = new JSONObject();
                try {
                    data.put("token",token);
                    data.put("appkey", MetaDataUtil.getMzwAppKey(owner.owner.activity));
                    // User id and name are passed as empty strings, so the login details travel
                    // only in the JSON object.
                    owner.owner.callback.onLoginSuccess("", "", data, null, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 4:
                Logger.d("");
                owner.owner.callback.onLoginFail(-1);
                break;
            case 6:
                Logger.d("");
                // Retries login with the same activity and the login info kept on the callback.
                owner.owner.login(owner.owner.activity, owner.info);
                break;
            default:
                Logger.d("");
                owner.owner.callback.onLoginFail(-1);
        }
    }
}
