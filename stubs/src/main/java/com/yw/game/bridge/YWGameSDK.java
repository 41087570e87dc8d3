// Stand-in for the YW game SDK; not the real SDK. Sign-in answers a token made from the app id it
// was initialised with and a count of logins; pay answers not paid (2) unless a test has called
// setPaid(true).
package com.yw.game.bridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class YWGameSDK {
    private static boolean paid;
    private static String appId;
    private static int logins;
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initSDK(Activity activity, String id, IInitCallback callback) {
        appId = id;
        callback.initCompleted(true);
    }

    public static void login(YWGameLoginCallback callback) {
        logins++;
        callback.loginResultCallBack("yw-" + appId + "-" + logins);
    }

    public static void logout(YWGameLogoutCallback callback) {
        calls.add("logout");
        callback.logoutSuccessed();
    }

    public static void charge(String serverId, int money, String extra, String productName, String orderId,
                              YWGameOnlineChargeCallback callback) {
        calls.add("charge " + serverId + " " + money + " " + orderId);
        callback.rechargeCallBack(paid ? 1 : 2);
    }

    public static void setServerId(String serverId, String userId) {
        calls.add("server " + serverId + " " + userId);
    }

    public static void onResume() {
        calls.add("resume");
    }

    public static void onPause() {
        calls.add("pause");
    }

    public static void onDestroy() {
        calls.add("destroy");
    }
}
