// Stand-in for the Samsung pay SDK; not the real SDK. Sign-in makes a user from the app id and a
// count of logins; pay answers cancelled (code 3) unless a test has called setPaid(true).
package com.samsung.sdk.main;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;

import com.samsung.interfaces.callback.ILoginResultCallback;
import com.samsung.interfaces.callback.IPayResultCallback;

import cn.draritro.tools.encryption.Md5Utils;

public class IAppPay {
    private static boolean paid;
    private static String appId;
    private static int logins;
    /** The last order handed to startPay, for tests to read. */
    public static String lastOrder;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, int orientation, String id, String channel) {
        appId = id;
    }

    public static void startLogin(Activity activity, String loginParams, ILoginResultCallback callback) {
        logins++;
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("userid", appId + "-" + logins);
        callback.onSuccess(Md5Utils.encodeByMD5(loginParams + logins), result);
    }

    public static void startPay(Activity activity, String loginParams, String order, IPayResultCallback callback) {
        lastOrder = order;
        if (!paid) {
            callback.onPayResult(3, null, "cancel");
            return;
        }
        String transdata = Uri.parse("?" + order).getQueryParameter("transdata");
        callback.onPayResult(0, "transdata=" + Uri.encode(transdata) + "&sign=" + Md5Utils.encodeByMD5(transdata), "paid");
    }
}
