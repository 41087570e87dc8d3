// Stand-in for the Weibo game SDK; not the real SDK. Sign-in makes a user from the package name and
// a count of logins; pay answers not paid (cancel) unless a test has called setPaid(true); the
// exit dialog answers quit.
package com.weibo.game.sdk;

import android.app.Activity;

import com.weibo.game.sdk.callback.SinaGameCallBack;
import com.weibo.game.sdk.callback.SinaUser;

public class WeiboGameSDKAPI {
    private static boolean paid;
    private static int logins;
    /** The last pay call, for tests to read. */
    public static String lastPay;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity) {
    }

    public static void login(Activity activity, SinaGameCallBack callBack) {
        logins++;
        callBack.onResult(0, "start");
        String suid = "sina" + Math.abs(activity.getPackageName().hashCode()) + "-" + logins;
        callBack.onResult(1, new SinaUser(suid, "weibo" + logins, "sina_app", "device", "token" + suid));
    }

    /**
     * Does nothing here, so no one is signed out; the Weibo SDK's logout signs the user out.
     */
    public static void logout(Activity activity) {
    }

    public static void pay(Activity activity, int amount, String subject, String body, String extra,
                           SinaGameCallBack callBack) {
        lastPay = amount + " " + subject + " " + extra;
        callBack.onResult(0, "start");
        if (paid) {
            callBack.onResult(1, "paid");
        } else {
            callBack.onResult(3, "cancel");
        }
    }

    public static void exit(Activity activity, SinaGameCallBack callBack) {
        callBack.onResult(1, "exit");
    }
}
