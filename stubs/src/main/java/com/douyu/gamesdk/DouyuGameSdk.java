// Stand-in for the Douyu game SDK; not the real SDK. The first sign-in answers the login callback;
// a later one is an account switch, which the SDK reports through its global callback (code
// -107). Pay answers not paid unless a test has called setPaid(true); the exit dialog answers quit.
package com.douyu.gamesdk;

import android.app.Activity;
import android.graphics.Bitmap;

public class DouyuGameSdk {
    private static final DouyuGameSdk INSTANCE = new DouyuGameSdk();
    private static boolean paid;

    private DouyuCallback sdkCallback;
    private int logins;
    /** The last pay parameters, for tests to read. */
    public DouyuSdkParams lastPay;

    public static DouyuGameSdk getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static String getSDKVersion() {
        return "3.0.7";
    }

    public void setSdkCallback(DouyuCallback callback) {
        sdkCallback = callback;
    }

    public void login(Activity activity, DouyuCallback callback) {
        logins++;
        String sid = "{sid=douyu" + Math.abs(activity.getPackageName().hashCode()) + "-" + logins + "}";
        if (logins == 1) {
            callback.onSuccess(new DouyuSdkParams().put("sid", sid.substring(5, sid.length() - 1)));
        } else {
            sdkCallback.onError("-107", sid);
        }
    }

    public void pay(DouyuSdkParams params, DouyuCallback callback) {
        lastPay = params;
        if (paid && params.get("sign") != null) {
            callback.onSuccess(params);
        } else {
            callback.onError("-1", "not paid");
        }
    }

    public void showExitDialog(Activity activity, DouyuCallback callback) {
        callback.onSuccess(new DouyuSdkParams());
    }

    public Bitmap getSplashBitmap(Activity activity, boolean portrait) {
        return portrait ? Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888)
                : Bitmap.createBitmap(128, 72, Bitmap.Config.ARGB_8888);
    }
}
