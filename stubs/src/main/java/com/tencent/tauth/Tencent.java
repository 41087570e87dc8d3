// Stand-in for QQ's open SDK entry point (Tencent tauth); not the real SDK. Login answers at once with
// a QQ user made from the app id it was created with and a count of its logins.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private final String appId;
    private int logins;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        logins++;
        String openid = "qq" + appId + "-" + logins;
        JSONObject answer = new JSONObject();
        try {
            answer.put("openid", openid);
            answer.put("access_token", "access-" + openid);
            answer.put("pay_token", "pay-" + openid);
            answer.put("expires_in", "7776000");
            answer.put("pf", "pf-" + scope);
            answer.put("pfkey", "pfkey-" + openid);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onComplete(answer);
        return 0;
    }

    /**
     * Does nothing in this stub, where the SDK clears its saved session; a later login here still
     * counts up from the last.
     */
    public void logout(Context context) {
    }
}
