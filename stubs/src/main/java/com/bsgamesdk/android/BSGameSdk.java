// Stand-in for the BiliBili game SDK; not the real SDK. Sign-in answers at once with a numeric uid
// made from the app id and a count of logins; pay answers not paid unless a test has called
// setPaid(true); the exit dialog answers quit.
package com.bsgamesdk.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import com.bsgamesdk.android.callbacklistener.AccountCallBackListener;
import com.bsgamesdk.android.callbacklistener.BSGameSdkError;
import com.bsgamesdk.android.callbacklistener.CallbackListener;
import com.bsgamesdk.android.callbacklistener.ExitCallbackListener;
import com.bsgamesdk.android.callbacklistener.InitCallbackListener;
import com.bsgamesdk.android.callbacklistener.OrderCallbackListener;

public class BSGameSdk {
    private static final BSGameSdk INSTANCE = new BSGameSdk();
    private static boolean paid;

    private String appId;
    private int logins;
    /** What the SDK was told (zone, role, pay), for tests to read. */
    public final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initialize(boolean debug, Activity activity, String merchantId, String appId, String serverId,
            String appKey, InitCallbackListener initListener, ExitCallbackListener exitListener) {
        INSTANCE.appId = appId;
        initListener.onSuccess();
    }

    public static BSGameSdk getInstance() {
        return INSTANCE;
    }

    public void setAccountListener(AccountCallBackListener listener) {
    }

    public void login(CallbackListener listener) {
        logins++;
        String uid = String.valueOf(Math.abs(appId.hashCode() % 100000) * 1000 + logins);
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("username", "bili" + uid);
        bundle.putString("nickname", "bili" + uid);
        bundle.putString("access_token", "token-" + uid);
        bundle.putString("expire_times", "7200");
        listener.onSuccess(bundle);
    }

    public void logout(CallbackListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("tips", "logged out");
        listener.onSuccess(bundle);
    }

    public void notifyZone(String serverId, String serverName, String roleId, String roleName) {
        calls.add("zone " + serverId + " " + serverName + " " + roleId + " " + roleName);
    }

    public void createRole(String roleName, String roleId) {
        calls.add("create " + roleName + " " + roleId);
    }

    public void pay(int uid, String userName, String role, String serverId, int totalFee, int gameMoney,
            String orderId, String subject, String body, String ext, String notifyUrl, String orderSign,
            OrderCallbackListener listener) {
        boolean done = paid && orderSign != null;
        calls.add("pay " + uid + " " + totalFee + " " + orderId + " " + orderSign + " " + (done ? "paid" : "not paid"));
        if (done) {
            listener.onSuccess(orderId, ext);
        } else {
            listener.onFailed(orderId, new BSGameSdkError(-1, "not paid"));
        }
    }

    public void exit(ExitCallbackListener listener) {
        listener.onExit();
    }
}
