// Stand-in for the Yuewan game SDK; not the real SDK. Sign-in makes a user from the package name
// it was created with and a count of logins; pay answers not paid (failed, 2) unless a test has
// called setPaid(true); the exit dialog answers quit.
package com.game.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnExitCallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPayStatusChanged;
import com.game.sdk.domain.PayResult;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;

public class GameSDKApi {
    private static GameSDKApi instance;
    private static boolean paid;
    private static OnPayStatusChanged payListener;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    public HashMap<String, String> lastPay;
    private final String appId;
    private int logins;

    private GameSDKApi(String appId) {
        this.appId = appId;
    }

    public static synchronized GameSDKApi getInstance(Activity activity) {
        if (instance == null) {
            instance = new GameSDKApi(activity.getPackageName());
        }
        return instance;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void setOnPayStatusChanged(OnPayStatusChanged listener) {
        payListener = listener;
    }

    public static void showExitView(Activity activity, OnExitCallBack callBack) {
        callBack.exit(true);
    }

    public void showLogin(Activity activity, boolean auto, OnLoginListener listener) {
        logins++;
        LogincallBack user = new LogincallBack();
        user.username = "yw" + Math.abs(appId.hashCode()) + "-" + logins;
        user.udtoken = "token-" + user.username;
        listener.loginSuccess(user);
    }

    public void showPay(Activity activity, HashMap<String, String> params) {
        lastPay = params;
        payListener.onPayStatusChanged(paid ? new PayResult(1, "paid") : new PayResult(2, "not paid"));
    }

    public void getRoleInfo(Activity activity, RoleInfo roleInfo, int type, onRoleListener listener) {
        calls.add("role " + type + " " + roleInfo.serverID + " " + roleInfo.roleID + " " + roleInfo.roleLevel);
        RolecallBack answer = new RolecallBack();
        answer.msg = "ok";
        listener.onSuccess(answer);
    }

    public void showFloatView() {
        calls.add("float show");
    }

    public void removeFloatView() {
        calls.add("float hide");
    }
}
