// Stand-in for the 37wan SDK's SQwanCore; not the real SDK. Sign-in makes a user from the app key
// and a count of logins; pay answers failed unless a test has called setPaid(true); the exit
// dialog answers "quit".
package com.sqwan.msdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.sqwan.msdk.api.SQResultListener;

public class SQwanCore {
    private static final SQwanCore INSTANCE = new SQwanCore();
    private static boolean paid;
    /** What the SDK was handed, one line a call, for tests to read (role reports come from other threads). */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private String appKey;
    private int logins;

    public static SQwanCore getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, String appKey, SQResultListener listener) {
        this.appKey = appKey;
        if (appKey == null || appKey.isEmpty()) {
            listener.onFailture(-1, "no app key");
        } else {
            listener.onSuccess(new Bundle());
        }
    }

    public void setSwitchAccountListener(SQResultListener listener) {
        calls.add("switch listener");
    }

    /**
     * Answers before returning, with no sign-in screen; the real SDK reports only after the player
     * has signed in through its own screens.
     */
    public void login(Activity activity, SQResultListener listener) {
        logins++;
        Bundle bundle = new Bundle();
        bundle.putString("token", "sq" + appKey + "-" + logins);
        bundle.putString("gid", appKey);
        bundle.putString("pid", String.valueOf(logins));
        listener.onSuccess(bundle);
    }

    public void changeAccount(Activity activity, SQResultListener listener) {
        calls.add("change account");
        login(activity, listener);
    }

    /**
     * Records the request and answers before returning, with no payment page; the real SDK reports
     * only after the player has gone through its payment screens.
     */
    public void pay(Activity activity, String orderId, String productName, String productDesc, String serverId,
                    String serverName, String extend, String roleId, String roleName, int roleLevel, int money,
                    int rate, SQResultListener listener) {
        calls.add("pay " + orderId + " " + money + " " + roleLevel + " " + extend);
        if (paid) {
            listener.onSuccess(new Bundle());
        } else {
            listener.onFailture(203, "not paid");
        }
    }

    public void logout(Activity activity, SQResultListener listener) {
        listener.onSuccess(new Bundle());
    }

    public void creatRole(Activity activity, String serverId) {
        calls.add("create role " + serverId);
    }

    public void submitRoleInfo(Map<String, String> roleInfo) {
        calls.add("role " + roleInfo.get("serverId") + " " + roleInfo.get("roleId") + " " + roleInfo.get("roleLevel"));
    }

    public void onResume() {
        calls.add("resume");
    }

    public void onPause() {
        calls.add("pause");
    }

    public void onStop() {
        calls.add("stop");
    }

    public void onDestroy() {
        calls.add("destroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
