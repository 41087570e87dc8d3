// Stand-in for the CH (蛋蛋) SDK; not the real SDK. Sign-in answers at once with a user made from
// the package and a count of logins; pay answers not paid unless a test has called setPaid(true);
// the back action answers quit.
package com.chsdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class CHSdk {
    private static String appName;
    private static int logins;
    private static boolean paid;
    /** What the SDK was told (roles, pay, lifecycle), for tests to read. */
    public static final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void onApplicationCreate(Application application) {
        appName = application.getPackageName();
    }

    public static void init(Activity activity, int orientation, InitCallBack callBack) {
        callBack.initFinished(appName != null);
    }

    public static void login(Activity activity, LoginCallBack callBack, boolean auto) {
        logins++;
        String userId = "ch" + Math.abs(appName.hashCode()) + "-" + logins;
        callBack.success("name-" + userId, userId, "token-" + userId);
    }

    public static void switchAccount(Activity activity, SwitchAccountCallBack callBack) {
        callBack.finish();
    }

    public static void onlinePay(Activity activity, String orderId, int amount, int gameMoney, String productName,
            String callBackInfo, String notifyUrl, PayCallBack callBack) {
        calls.add("pay " + orderId + " " + amount + " " + gameMoney + " " + productName);
        if (paid) {
            callBack.success("paid");
        } else {
            callBack.failed("not paid");
        }
    }

    public static void handleBackAction(Activity activity, ExitCallBack callBack) {
        callBack.exit();
    }

    public static void enterGame(Activity activity, String serverId, String serverName, String roleId,
            String roleName, int level, EnterGameCallBack callBack) {
        calls.add("enter " + serverId + " " + serverName + " " + roleId + " " + roleName + " " + level);
        callBack.success();
    }

    public static void updateLevel(String roleName, int level, UpdateRoleCallBack callBack) {
        calls.add("level " + roleName + " " + level);
        callBack.success();
    }

    public static void onResume(Activity activity) {
        calls.add("onResume");
    }

    public static void onPause(Activity activity) {
        calls.add("onPause");
    }

    public static void handleCHPayStatus(Activity activity, Intent data, int requestCode, int resultCode) {
        calls.add("payStatus " + requestCode + " " + resultCode);
    }
}
