// Stand-in for the Gfan (mappn) SDK; not the real SDK. Sign-in makes a user from the game's package
// and a count of logins; pay answers not paid unless a test has called setPaid(true).
package com.mappn.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.mappn.sdk.exit.ExitControl;
import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;
import com.mappn.sdk.init.InitControl;
import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

public class Gfan {
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();
    private static boolean paid;
    private static int logins;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, InitControl.Listener listener) {
        listener.onComplete();
    }

    public static void login(Activity activity, LoginControl.Listener listener) {
        logins++;
        String userId = activity.getPackageName() + "-" + logins;
        listener.onComplete(new LoginResult(logins == 1 ? LoginResult.LoginType.Quick : LoginResult.LoginType.Common,
                userId, "gfan" + logins, "token-" + userId));
    }

    public static void pay(Activity activity, String orderId, int amount, String productName, String productInfo,
                           String tag, GfanPay.Listener listener) {
        calls.add("pay " + amount + " " + orderId + " " + productInfo + " " + tag);
        listener.onComplete(new GfanPayResult(paid ? GfanPayResult.StatusCode.Success
                : GfanPayResult.StatusCode.Failure, tag));
    }

    public static void exit(Activity activity, ExitControl.Listener listener) {
        listener.exit(true);
    }
}
