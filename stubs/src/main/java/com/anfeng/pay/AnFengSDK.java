// Stand-in for the AnFeng SDK; not the real SDK. Sign-in answers at once with a user made from the
// package and a count of logins; pay answers not paid unless a test has called setPaid(true);
// logout (the exit dialog) answers that the player quit.
package com.anfeng.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.anfeng.pay.entity.OrderInfo;
import com.anfeng.pay.inter.AnFengSDKListener;
import com.anfeng.pay.inter.RoleType;

public class AnFengSDK {
    private static AnFengSDKListener listener;
    private static String appName;
    private static int logins;
    private static boolean paid;
    private static final ActivityCallbacks CALLBACKS = new ActivityCallbacks();
    /** What the SDK was told (role reports, lifecycle, pay), for tests to read. */
    public static final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Application application) {
        appName = application.getPackageName();
    }

    public static void sdkInit(Activity activity, AnFengSDKListener sdkListener) {
        listener = sdkListener;
        if (appName == null) {
            listener.onInitFailure("AnFengSDK.init(Application) not called");
        } else {
            listener.onInitSuccess();
        }
    }

    public static void login(Activity activity) {
        logins++;
        String uid = "af" + Math.abs(appName.hashCode()) + "-" + logins;
        listener.onLoginSuccess(uid, "token-" + uid);
    }

    public static void changeAccount(Activity activity) {
        listener.onChangeUser();
    }

    public static void logout(Activity activity) {
        listener.onLogout();
    }

    public static void pay(Activity activity, OrderInfo order, String notifyUrl) {
        synchronized (calls) {
            calls.add("pay " + order.orderId + " " + order.price + " " + order.body + " " + notifyUrl);
        }
        if (paid) {
            listener.onPaySuccess(order.orderId);
        } else {
            listener.onPayCancel();
        }
    }

    public static void setRoleData(Activity activity, RoleType type, String roleId, String roleName, int level,
            String serverId, String serverName) {
        synchronized (calls) {
            calls.add("role " + type + " " + roleId + " " + roleName + " " + level + " " + serverId + " " + serverName);
        }
    }

    public static ActivityCallbacks getActivityCallbacks() {
        return CALLBACKS;
    }

    /** The SDK's activity lifecycle hooks; each call is recorded. */
    public static class ActivityCallbacks {
        private void record(String call) {
            synchronized (calls) {
                calls.add(call);
            }
        }

        public void onStart(Activity activity) { record("onStart"); }

        public void onRestart(Activity activity) { record("onRestart"); }

        public void onResume(Activity activity) { record("onResume"); }

        public void onPause(Activity activity) { record("onPause"); }

        public void onStop(Activity activity) { record("onStop"); }

        public void onDestroy(Activity activity) { record("onDestroy"); }

        public void onNewIntent(Activity activity, Intent intent) { record("onNewIntent"); }

        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            record("onActivityResult " + requestCode);
        }
    }
}
