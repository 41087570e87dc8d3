// Stand-in for the Jolo SDK; not the real SDK. logoff opens the sign-in, which makes a user from
// the app id and a count of logins; pay answers not paid unless a test has called setPaid(true).
package com.jolo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import com.jolo.account.Jolo;
import com.jolo.jolopay.JoloPay;

public class JoloSDK {
    private static boolean paid;
    private static String appId;
    private static int logins;
    private static Jolo.onAccountResult accountResult;
    private static JoloPay.onPayResult payResult;
    /** The last order text handed to startPay, for tests to read. */
    public static String lastOrder;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initJoloSDK(Context context, String id) {
        appId = id;
    }

    public static void initCallBack(Jolo.onAccountResult account, JoloPay.onPayResult pay) {
        accountResult = account;
        payResult = pay;
    }

    /**
     * Signs the current user out and shows the sign-in, which answers at once.
     */
    public static void logoff(Activity activity) {
        logins++;
        Intent intent = new Intent();
        intent.putExtra("user_id", appId + "-" + logins);
        intent.putExtra("user_name", "jolo" + logins);
        intent.putExtra("user_session", "session" + appId + logins);
        intent.putExtra("game_signature", "sign" + logins);
        intent.putExtra("signature_string", "{\"user_id\":\"" + appId + "-" + logins + "\"}");
        accountResult.onAccount(Activity.RESULT_OK, intent);
    }

    public static void startPay(Activity activity, String order, String sign) {
        lastOrder = order;
        if (!paid || sign == null) {
            payResult.onPay(Activity.RESULT_CANCELED, null);
            return;
        }
        Intent intent = new Intent();
        try {
            intent.putExtra("pay_resp_order", new JSONObject(order).optString("order_id"));
        } catch (JSONException e) {
            intent.putExtra("pay_resp_order", "");
        }
        intent.putExtra("pay_resp_sign", sign);
        payResult.onPay(Activity.RESULT_OK, intent);
    }

    public static void releaseJoloSDK() {
        accountResult = null;
        payResult = null;
    }
}
