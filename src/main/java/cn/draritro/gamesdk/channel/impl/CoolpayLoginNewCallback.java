/*
 * Handles the result of loginNew, used when the account changes: it stores the new authorisation
 * code on the channel, packs app id and code into extension JSON and reports success; error and
 * cancel report -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import com.coolcloud.uac.android.api.ErrInfo;
import com.coolcloud.uac.android.api.OnResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of loginNew. It passes "1" and the channel's handler to onLoginSuccess, so accessToken
 * follows the new account.
 */
class CoolpayLoginNewCallback implements OnResultListener {

    final CoolpaySdkChannel sdk;

    CoolpayLoginNewCallback(CoolpaySdkChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onResult(Bundle bundle) {
        // loginWithNewAccount cleared authCode before the request, so it now holds the new code,
        // or null if the bundle has none.
        sdk.authCode = bundle.getString("code");
        JSONObject ext = new JSONObject();
        try {
            ext.put("client_id", sdk.appId);
            ext.put("code", sdk.authCode);
        } catch (JSONException e) {
            // If a put fails, ext is still sent with whatever keys were already added.
            e.printStackTrace();
        }
        sdk.callback.onLoginSuccess("", "", ext,
                "1", sdk.handler);
    }

    @Override
    public void onError(ErrInfo errInfo) {
        sdk.callback.onLoginFail(-1);
    }

    @Override
    public void onCancel() {
        sdk.callback.onLoginFail(-1);
    }

}
