// Stand-in for the Lenovo game SDK (LenovoGameApi); not the real SDK. Sign-in answers a sign-in
// token made from the app id it was initialised with and a count of logins; pay answers cancelled
// (1003) unless a test has called setPaid(true); the quit dialog answers quit.
package com.lenovo.lsf.gamesdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class LenovoGameApi {
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();
    private static boolean paid;
    private static String appId;
    private static int logins;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void doInit(Activity activity, String id) {
        appId = id;
    }

    public static void doAutoLogin(Activity activity, IAuthResult result) {
        logins++;
        result.onFinished(true, "ST-" + appId + "-" + logins);
    }

    public static void doPay(Activity activity, String appKey, GamePayRequest request, IPayResult result) {
        calls.add("pay " + request.params);
        if (paid) {
            result.onPayResult(1001, "sign-" + request.params.get("exorderno"), "paid");
        } else {
            result.onPayResult(1003, "", "cancelled");
        }
    }

    public static void doQuit(Activity activity, IAuthResult result) {
        result.onFinished(true, "quit");
    }
}
