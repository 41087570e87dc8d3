// Stand-in for the YL (ylwl) super SDK; not the real SDK. Sign-in makes a user from the package
// name the application started it with and a count of logins; pay answers not paid (failed)
// unless a test has called setPaid(true); the exit dialog answers quit.
package com.ylwl.supersdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ylwl.supersdk.callback.YLAuthCallBack;
import com.ylwl.supersdk.callback.YLExitCallBack;
import com.ylwl.supersdk.callback.YLLoginCallBack;
import com.ylwl.supersdk.callback.YLLogoutCallBack;
import com.ylwl.supersdk.callback.YLPayCallBack;
import com.ylwl.supersdk.model.params.PayParams;
import com.ylwl.supersdk.model.params.UserInfo;

public class YLSuperSDK {
    private static boolean paid;
    private static String appId;
    private static int logins;
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new CopyOnWriteArrayList<String>();
    public static PayParams lastPay;
    public static YLLogoutCallBack logoutCallBack;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void appAttachBaseContext(Context base) {
        calls.add("attach");
    }

    public static void appOnCreate(Application application) {
        appId = application.getPackageName();
    }

    public static void onCreate(Activity activity) {
        calls.add("create");
    }

    public static void auth(Activity activity, String params, YLAuthCallBack callBack) {
        if (appId == null) {
            callBack.onAuthFailed();
        } else {
            callBack.onAuthSuccess();
        }
    }

    public static void registerLogoutCallBack(YLLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void login(Activity activity, YLLoginCallBack callBack) {
        logins++;
        String userName = "yl" + Math.abs(appId.hashCode()) + "-" + logins;
        callBack.onLoginSuccess(new UserInfo(userName, "token-" + userName));
    }

    public static void logoutAccount() {
        calls.add("logout");
    }

    public static void pay(Activity activity, PayParams params, YLPayCallBack callBack) {
        lastPay = params;
        if (paid) {
            callBack.onPaySuccess();
        } else {
            callBack.onPayFailed();
        }
    }

    public static void exit(Activity activity, YLExitCallBack callBack) {
        callBack.onExit();
    }

    public static void setUserGameRole(Activity activity, String roleName, String serverName, String serverId,
                                       String secondRoleName, String roleId, int roleLevel) {
        calls.add("role " + serverId + " " + roleId + " " + roleName + " " + roleLevel);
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

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        calls.add("intent");
    }
}
