// Stand-in for the Deepsea (921game) SDK's entry point; not the real SDK. Sign-in makes a user from
// the game's package and a count of logins; pay answers not paid unless a test has called setPaid(true).
package com.deepsea.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.deepsea.login.LoginResult;
import com.deepsea.sdk.callback.InitCallback;
import com.deepsea.sdk.callback.LoginCallback;
import com.deepsea.sdk.callback.LogoutCallback;
import com.deepsea.sdk.callback.PayCallback;

public class SDKEntry {
    private static final SDKEntry INSTANCE = new SDKEntry();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private String game;
    private int logins;

    public static SDKEntry getSdkInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initSdk(Activity activity, boolean landscape, InitCallback callback, boolean debug) {
        game = activity.getPackageName();
        callback.onInitSuccess(0, "init ok");
    }

    public void setSDKLogoutListener(Activity activity, LogoutCallback callback) {
    }

    public void login(Activity activity, LoginCallback callback) {
        logins++;
        callback.onLoginSuccess(0, new LoginResult(game + "-" + logins, "token-" + game + "-" + logins));
    }

    public void pay(HashMap<String, String> payInfo, PayCallback callback, Activity activity) {
        calls.add("pay " + payInfo.get("pay_money") + " " + payInfo.get("game_no") + " " + payInfo.get("uid"));
        if (paid) {
            callback.onPaySuccess(0, payInfo.get("game_no"));
        } else {
            callback.onPayFailed(-1, "not paid");
        }
    }

    public void uploadUserInfo(int type, Activity activity, String roleId, String roleName, String roleLevel,
                               String serverId, String serverName, String money, String vipLevel, String createTime) {
        calls.add("role " + type + " " + serverId + " " + roleId + " " + roleLevel);
    }

    public void sdkOnCreate(Activity activity) {
        calls.add("create");
    }

    public void sdkOnStart(Activity activity) {
        calls.add("start");
    }

    public void sdkOnRestart(Activity activity) {
        calls.add("restart");
    }

    public void sdkOnResume(Activity activity) {
        calls.add("resume");
    }

    public void sdkOnPause(Activity activity) {
        calls.add("pause");
    }

    public void sdkOnStop(Activity activity) {
        calls.add("stop");
    }

    public void sdkOnNewIntent(Activity activity, Intent intent) {
        calls.add("newIntent");
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode + " " + resultCode);
    }
}
