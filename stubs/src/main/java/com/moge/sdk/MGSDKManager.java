// Stand-in for the Moge (Leyou) SDK's manager; not the real SDK. Sign-in makes a user from the
// game's package and a count of logins; pay answers not paid unless a test has called
// setPaid(true); the exit dialog answers quit.
package com.moge.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.moge.sdk.bean.RoleInfo;
import com.moge.sdk.listener.LoginResult;
import com.moge.sdk.listener.OnExitListener;
import com.moge.sdk.listener.OnLoginListener;
import com.moge.sdk.listener.OnPaymentListener;
import com.moge.sdk.listener.OnSwitchAccountListener;
import com.moge.sdk.listener.OnUserLogoutListener;
import com.moge.sdk.listener.PaymentResult;

public class MGSDKManager {
    private static MGSDKManager instance;
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private final String appId;
    private int logins;

    private MGSDKManager(Activity activity) {
        appId = activity.getPackageName();
    }

    public static synchronized MGSDKManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new MGSDKManager(activity);
        }
        return instance;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity) {
        calls.add("init");
    }

    public void setUserLogoutListener(OnUserLogoutListener listener) {
        calls.add("logout listener");
    }

    public void setSwitchAccountListener(OnSwitchAccountListener listener) {
        calls.add("switch listener");
    }

    public void login(Activity activity, boolean autoLogin, OnLoginListener listener) {
        logins++;
        LoginResult result = new LoginResult();
        result.username = appId + "-" + logins;
        result.logintime = String.valueOf(logins);
        result.memkey = "key" + appId.hashCode() + "-" + logins;
        listener.onLoginSuccess(result);
    }

    public void logout() {
        calls.add("logout");
    }

    public void pay(Activity activity, String roleId, String roleName, String roleLevel, String money,
                    String serverId, String productName, String des, String extra, OnPaymentListener listener) {
        calls.add("pay " + money + " " + serverId + " " + roleId + " " + productName + " " + extra);
        if (paid) {
            listener.onPaySuccess(new PaymentResult());
        } else {
            listener.onPayFailure(-1, money, "not paid");
        }
    }

    public void updateGameRoleData(Activity activity, RoleInfo role) {
        calls.add("role " + role);
    }

    public void exit(Activity activity, OnExitListener listener) {
        calls.add("exit");
        listener.onSuccess();
    }

    public void onCreate() {
        calls.add("create");
    }

    public void onStart() {
        calls.add("start");
    }

    public void onRestart() {
        calls.add("restart");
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
        calls.add("result " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
