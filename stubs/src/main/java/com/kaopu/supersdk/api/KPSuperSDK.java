// Stand-in for the Kaopu super SDK (KPSuperSDK); not the real SDK. Sign-in makes a user from the
// game name it was authorised with and a count of logins; pay answers not paid unless a test has
// called setPaid(true).
package com.kaopu.supersdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import com.kaopu.supersdk.callback.KPAuthCallBack;
import com.kaopu.supersdk.callback.KPExitCallBack;
import com.kaopu.supersdk.callback.KPLoginCallBack;
import com.kaopu.supersdk.callback.KPLogoutCallBack;
import com.kaopu.supersdk.callback.KPPayCallBack;
import com.kaopu.supersdk.model.UpLoadData;
import com.kaopu.supersdk.model.UserInfo;
import com.kaopu.supersdk.model.params.PayParams;

public class KPSuperSDK {
    /** What the SDK was handed, one line a call, for tests to read (role uploads come from other threads). */
    public static final List<String> calls = Collections.synchronizedList(new LinkedList<String>());
    private static boolean paid;
    private static String gameName;
    private static KPLogoutCallBack logoutCallBack;
    private static boolean login;
    private static int logins;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void onProxyAttachBaseContext(Context base) {
        calls.add("attach");
    }

    public static void onProxyCreate() {
        calls.add("app");
    }

    public static void onCreate(Activity activity) {
        calls.add("create");
    }

    public static void auth(Activity activity, HashMap<String, String> params, KPAuthCallBack callBack) {
        gameName = params.get("gameName");
        calls.add("auth " + gameName + " " + params.get("screenType"));
        callBack.onAuthSuccess();
    }

    public static void registerLogoutCallBack(KPLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static String getGameName() {
        return gameName;
    }

    public static boolean isLogin() {
        return login;
    }

    public static void login(Activity activity, KPLoginCallBack callBack, String extra) {
        logins++;
        login = true;
        callBack.onLoginSuccess(new UserInfo(gameName + "-" + logins, "kaopu" + logins));
    }

    public static void logoutAccount() {
        calls.add("logout");
        login = false;
        logoutCallBack.onLogout(true);
    }

    public static void pay(Activity activity, PayParams params, String extra, KPPayCallBack callBack) {
        calls.add("pay " + params.amount + " " + params.orderid + " " + params.customText);
        if (paid) {
            callBack.onPaySuccess();
        } else {
            callBack.onPayCancel();
        }
    }

    public static void exitGame(Activity activity, KPExitCallBack callBack) {
        callBack.exitSuccess();
    }

    public static void upLoadUserGameData(Activity activity, UpLoadData data, int type) {
        calls.add("upload " + type + " " + data.roleId + " " + data.roleLevel);
    }

    public static void onStart(Activity activity) {
        calls.add("start");
    }

    public static void onRestart(Activity activity) {
        calls.add("restart");
    }

    public static void onResume(Activity activity) {
        calls.add("resume");
    }

    public static void onPause(Activity activity) {
        calls.add("pause");
    }

    public static void onStop(Activity activity) {
        calls.add("stop");
    }

    public static void onDestroy(Activity activity) {
        calls.add("destroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public static void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
