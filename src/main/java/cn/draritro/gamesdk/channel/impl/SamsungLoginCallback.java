/*
 * Handles the IAppPay login result for SamsungChannelImpl2. On success it passes onLoginSuccess an
 * empty uid and a JSON object holding the app id, the sign value as Token and an API version of 2.
 * It then shows the post-login notice using the signature captured when login started. Failure and
 * cancel both report onLoginFail(-1); only failure logs the error code and message.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.util.Logger;

import com.samsung.interfaces.callback.ILoginResultCallback;
import com.samsung.sdk.notice.SamsungNoticeSdk;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SamsungLoginCallback implements ILoginResultCallback {
    final SamsungChannelImpl2 channel;
    final Activity activity;
    /**
     * Notice signature computed in SamsungChannelImpl2.login, kept so the notice can be shown
     * after a successful login.
     */
    final String noticeParams;

    SamsungLoginCallback(SamsungChannelImpl2 channel, Activity activity, String noticeParams) {
        this.channel = channel;
        this.activity = activity;
        this.noticeParams = noticeParams;
    }

    @Override
    public void onSuccess(String signvalue, Map<String, String> resultMap) {
        Logger.d("三星游戏startLogin.onSuccess signValue=" + signvalue);
        JSONObject uin = new JSONObject();
        try {
            uin.put("Appid", channel.appId);
            uin.put("Token", signvalue);
            uin.put("platform_api_version", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Login success is reported before the notice opens, so the notice's outcome has no
        // bearing on the login result.
        channel.callback.onLoginSuccess("", "", uin, null, null);

        SamsungNoticeSdk.showLoginNotice(activity, channel.appId, noticeParams,
                new SamsungNoticeLoginListener(this));
    }

    @Override
    public void onFaild(String errorCode, String errorMessage) {
        Logger.d("三星游戏startLogin.onFaild  errorCode = " + errorCode
                + " errorMessage = " + errorMessage);
        channel.callback.onLoginFail(-1);

    }

    @Override
    public void onCanceled() {
        Logger.d("三星游戏startLogin.onCanceled");
        channel.callback.onLoginFail(-1);
    }
}
