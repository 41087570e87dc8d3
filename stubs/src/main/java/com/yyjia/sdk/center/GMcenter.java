// Stand-in for the GM (99youbb, yyjia) SDK's centre; not the real SDK. Sign-in makes a user from the
// game's package and a count of logins; pay answers not paid unless a test has called setPaid(true).
package com.yyjia.sdk.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.yyjia.sdk.listener.ExitGameListener;
import com.yyjia.sdk.listener.InitListener;
import com.yyjia.sdk.listener.LoginListener;
import com.yyjia.sdk.listener.PayListener;

public class GMcenter {
    private static GMcenter instance;
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read (role reports come from other threads). */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final String game;
    private InitListener initListener;
    private LoginListener loginListener;
    private ExitGameListener exitGameListener;
    private int logins;

    private GMcenter(Context context) {
        game = context.getPackageName();
    }

    public static synchronized GMcenter getInstance(Context context) {
        if (instance == null) {
            instance = new GMcenter(context);
        }
        return instance;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void setInitListener(InitListener listener) {
        initListener = listener;
    }

    public void setLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void setExitGameListener(ExitGameListener listener) {
        exitGameListener = listener;
    }

    public void onCreate(Activity activity) {
        initListener.onSuccess(1);
    }

    public void checkLogin() {
        logins++;
        loginListener.loginSuccessed("1");
    }

    public String getSid() {
        return "sid-" + game + "-" + logins;
    }

    public String getUid() {
        return game + "-" + logins;
    }

    public String getUsername() {
        return "gm" + logins;
    }

    public void logout() {
        calls.add("logout");
        loginListener.logoutSuccessed("logout");
    }

    public void pay(Activity activity, float price, String productName, String serverId, String roleId,
                    String orderId, String callbackInfo, PayListener listener) {
        calls.add("pay " + price + " " + orderId + " " + callbackInfo);
        listener.paySuccessed(paid ? "1" : "0", orderId);
    }

    public void exitDialog(Activity activity) {
        exitGameListener.onSuccess();
    }

    public void showFloatingView(Activity activity) {
        calls.add("float show");
    }

    public void hideFloatingView(Activity activity) {
        calls.add("float hide");
    }

    public void submitRoleInfo(String serverId, String serverName, String roleId, String roleName, String roleLevel,
                               String roleCreateTime) {
        calls.add("role " + serverId + " " + roleId + " " + roleLevel);
    }

    public void onStart(Activity activity) {
        calls.add("start");
    }

    public void onRestart(Activity activity) {
        calls.add("restart");
    }

    public void onResume(Activity activity) {
        calls.add("resume");
    }

    public void onPause(Activity activity) {
        calls.add("pause");
    }

    public void onStop(Activity activity) {
        calls.add("stop");
    }

    public void onDestroy(Activity activity) {
        calls.add("destroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode + " " + resultCode);
    }
}
