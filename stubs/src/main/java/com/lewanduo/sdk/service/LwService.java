// Stand-in for the Lewan (lewanduo) SDK (LwService); not the real SDK. Sign-in makes a user from the
// app id it was initialised with and a count of logins; pay answers cancelled unless a test has
// called setPaid(true).
package com.lewanduo.sdk.service;

import android.app.Activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.lewanduo.sdk.activity.ILewanPayCallBack;
import com.lewanduo.sdk.view.LoginView;

public class LwService {
    private static final LwService INSTANCE = new LwService();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read (role reports come from other threads). */
    public final List<String> calls = Collections.synchronizedList(new LinkedList<String>());
    private String appId;
    private int logins;

    public static LwService getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, HashMap<String, String> params) {
        appId = params.get("app_id");
    }

    public void goToLogin(LoginView.LoginStateInfo listener) {
        logins++;
        String userId = appId + "-" + logins;
        JSONObject data = new JSONObject();
        try {
            data.put("code", "code-" + userId);
            data.put("userId", userId);
            data.put("userName", "lewan" + logins);
            data.put("registTime", String.valueOf(1700000000L + logins));
            data.put("password", "pw" + logins);
            data.put("token", "token-" + userId);
            data.put("channelId", appId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onLoginSuccess(data.toString());
    }

    public void goToYBALPay(Map<String, Object> params, ILewanPayCallBack callBack) {
        TreeMap<String, String> payParams = new TreeMap<String, String>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            payParams.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        calls.add("pay " + payParams.get("gamePayMoney") + " " + payParams.get("gameOrderId") + " "
                + payParams.get("code"));
        if (paid) {
            callBack.onPaySuccess(payParams);
        } else {
            callBack.onCancel();
        }
    }

    public void goInServer(HashMap<String, String> params) {
        calls.add("server " + params.get("code") + " " + params.get("serverId"));
    }

    public void userRoleInfo(HashMap<String, String> params) {
        calls.add("role " + params.get("code") + " " + params.get("roleName") + " " + params.get("level"));
    }
}
