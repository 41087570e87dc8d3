/*
 * A single listener for the Q599wan SDK that turns its init, login, logout and pay events into
 * ImplCallback calls on the owning channel. Failures arrive only through onResult codes, while
 * successes have their own methods. onIDVerification, onEnterGameResult and unlisted codes report
 * nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.q599wan.sdk.Q599wanListener;
import com.q599wan.sdk.inner.base.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

class Q599wanCallback extends Q599wanListener {
    private final Q599wanChannel channel;

    Q599wanCallback(Q599wanChannel channel) {
        super();
        this.channel = channel;
    }

    @Override
    public void onResult(int code, String msg) {
        Logger.d("onResult code : " + code + " , msg : " + msg);
        // Each of the three codes fails its step with -1: -100 for init, -200 for login and -300
        // for pay. Any other code is only logged.
        switch (code) {
            case -100:
                channel.callback.initOnFinish(-1, "初始化失败");
                break;
            case -200:
                channel.callback.onLoginFail(-1);
                break;
            case -300:
                channel.callback.chargeOnFinish(-1, "支付失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onInit() {
        channel.callback.initOnFinish(0, "初始化成功");
    }

    @Override
    public void onLoginResult(LoginResult loginResult) {
        Logger.d("onLoginResult : " + loginResult.toString());
        // If put throws, onLoginSuccess is skipped and no failure is reported either. The uuid
        // serves as the user id.
        JSONObject loginJson = new JSONObject();
        try {
            loginJson.put("sid", loginResult.getSessionId());
            loginJson.put("username", loginResult.getUsername());
            channel.callback.onLoginSuccess(loginResult.getUuid(), loginResult.getUsername(), loginJson, null, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The account was logged out, by reLogin or from the SDK: the game returns to login.
     */
    @Override
    public void onLogout() {
        Logger.d("onLogout");
        channel.callback.reloginOnFinish(0, "切换账号");
    }

    @Override
    public void onIDVerification() {
    }

    @Override
    public void onPayResult(String msg) {
        Logger.d("onPayResult , msg : " + msg);
        // Any pay result arriving here counts as success; msg is only logged.
        channel.callback.chargeOnFinish(0, "支付成功");
    }

    @Override
    public void onEnterGameResult() {
        Logger.d("onEnterGameResult");
    }
}
