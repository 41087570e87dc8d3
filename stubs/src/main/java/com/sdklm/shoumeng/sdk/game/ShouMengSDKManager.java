// Stand-in for the ShouMeng SDK's ShouMengSDKManager; not the real SDK. Init needs the
// application step first; sign-in makes a user from the app's package and a count of logins; pay
// answers failed unless a test has called setPaid(true); the exit dialog answers "quit".
package com.sdklm.shoumeng.sdk.game;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.sdklm.entity.CallbackInfo;
import com.sdklm.entity.GameRoleInfo;
import com.sdklm.entity.SDKInitInfo;
import com.sdklm.entity.SDKLoginInfo;
import com.sdklm.entity.SDKPaymentInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.app.GameApplication;

public class ShouMengSDKManager {
    private static final ShouMengSDKManager INSTANCE = new ShouMengSDKManager();
    private static boolean paid;
    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    public SDKPaymentInfo lastPayment;
    private OnSDKListener listener;
    private int logins;

    public static ShouMengSDKManager getInstance(Context context) {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void sdkInit(SDKInitInfo info) {
        listener = info.sdkListener;
        listener.onInit(GameApplication.packageName == null ? 1 : 0);
    }

    public void sdkLogin(SDKLoginInfo info) {
        logins++;
        String userId = Math.abs(GameApplication.packageName.hashCode() % 10000) + "-" + logins;
        listener.onLogin(new CallbackInfo(userId, "shoumeng" + logins, "session-" + userId), 0);
    }

    public void sdkLogout() {
        listener.onLogout(0);
    }

    public void sdkPay(SDKPaymentInfo info) {
        lastPayment = info;
        listener.onPay(paid ? 0 : 1);
    }

    public void exit() {
        listener.onExit(0);
    }

    public void sdkFloat(boolean show) {
        calls.add("float " + show);
    }

    public void sdkRoleInfo(GameRoleInfo info) {
        calls.add("role " + info.serverId + " " + info.roleName + " " + info.creationTime);
    }

    public void onSdkResume(Activity activity) {
        calls.add("resume");
    }

    public void onSdkPause(Activity activity) {
        calls.add("pause");
    }

    public void sdkDestroy() {
        calls.add("destroy");
    }
}
