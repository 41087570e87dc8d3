// Stand-in for the Douyin (ss.union) game SDK; not the real SDK. Sign-in makes a user from the
// client key it was set up with and a count of logins; pay answers not paid unless a test has
// called setPaid(true).
package com.ss.union.game.sdk;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import com.ss.union.login.sdk.StatusCallback;
import com.ss.union.sdk.pay.PayRequestData;
import com.ss.union.sdk.pay.SSPayCallback;

public class SsGameApi {
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();
    private static boolean paid;
    private static SdkParamsConfig config;
    private static int logins;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Application application, SdkParamsConfig paramsConfig) {
        config = paramsConfig;
        calls.add("init " + paramsConfig.clientKey + " " + paramsConfig.douYinClientKey);
    }

    public static void tryLogin(Activity activity, int loginType, StatusCallback callback) {
        if (config == null) {
            callback.onException(new IllegalStateException("not initialised"));
            return;
        }
        logins++;
        callback.onSuccess("token-" + config.clientKey + "-" + logins, logins, "dy" + config.clientKey + "-" + logins,
                loginType);
    }

    public static void tryChangeAccount(Activity activity, StatusCallback callback) {
        calls.add("change");
        tryLogin(activity, 2, callback);
    }

    /**
     * Answers before returning, with no payment page; the real SDK reports only after the player
     * has gone through its payment screens.
     */
    public static void tryPay(Activity activity, PayRequestData data, SSPayCallback callback) {
        calls.add("pay " + data.amount + " " + data.orderId);
        if (paid) {
            callback.onPayResult(0, "paid");
        } else {
            callback.onPayResult(-1, "not paid");
        }
    }

    public static void onResume(Activity activity) {
        calls.add("resume");
    }

    public static void onPause(Activity activity) {
        calls.add("pause");
    }
}
