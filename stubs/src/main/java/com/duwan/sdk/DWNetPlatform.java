// Stand-in for the Duwan SDK; not the real SDK. Sign-in makes a user from the game's package and a
// count of logins; pay answers not paid unless a test has called setPaid(true).
package com.duwan.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.duwan.sdk.callback.DWCallback;

public class DWNetPlatform {
    public static final int INIT_OK = 1;
    public static final int LOGIN_OK = 5;
    public static final int PAY_OK = 7;
    public static final int PAY_FAILED = 8;
    private static final DWNetPlatform INSTANCE = new DWNetPlatform();
    private static boolean paid;

    /** What the SDK was handed and answered, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private String game;
    private int logins;

    public static DWNetPlatform getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, DWCallback callback) {
        game = activity.getPackageName();
        callback.onResult(INIT_OK, "init ok");
    }

    public void setDebug(boolean debug) {
    }

    public void login(Activity activity, DWCallback callback) {
        logins++;
        String result;
        try {
            result = new JSONObject().put("account_id", game + "-" + logins).put("token", "token-" + game + "-" + logins)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onResult(LOGIN_OK, result);
    }

    public void pay(Activity activity, Order order, DWCallback callback) {
        int code = paid ? PAY_OK : PAY_FAILED;
        calls.add("pay " + order.money + " " + order.cpOrderId + " " + order.cpInfo + " -> " + code);
        callback.onResult(code, order.cpOrderId);
    }
}
