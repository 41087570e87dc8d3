/*
 * Handles the first Coolcloud login: success saves the authorisation code from the result bundle
 * and reports it with the app id as extension JSON, while error and cancel both report -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import cn.draritro.gamesdk.base.util.Logger;

import com.coolcloud.uac.android.api.ErrInfo;
import com.coolcloud.uac.android.api.OnResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class CoolpayLoginCallback implements OnResultListener {

    final CoolpaySdkChannel sdk;

    CoolpayLoginCallback(CoolpaySdkChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onResult(Bundle bundle) {
        // Read under key "code", matching the "code" responseType requested in
        // CoolpaySdkChannel.login; a missing key leaves authCode null.
        sdk.authCode = bundle.getString("code");
        Logger.d("mAuthCode = " + sdk.authCode);
        JSONObject ext = new JSONObject();
        try {
            ext.put("client_id", sdk.appId);
            ext.put("code", sdk.authCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both user ids are empty strings and the fourth argument is null here, while
        // CoolpayLoginNewCallback passes "1" there.
        sdk.callback.onLoginSuccess("", "",
                ext, null, sdk.handler);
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
