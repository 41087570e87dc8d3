// Stand-in for the Juefeng SDK (JFSDK); not the real SDK. Sign-in makes a user from the app's
// package name and a count of logins; pay answers not paid unless a test has called setPaid(true).
package com.juefeng.sdk.juefengsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.juefeng.sdk.juefengsdk.interf.SDKEventListener;
import com.juefeng.sdk.juefengsdk.services.bean.LogincallBack;
import com.juefeng.sdk.juefengsdk.services.bean.PayFaildInfo;
import com.juefeng.sdk.juefengsdk.services.bean.PaySuccessInfo;

public class JFSDK {
    private static final JFSDK INSTANCE = new JFSDK();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private SDKEventListener listener;
    private String appName;
    private int logins;

    public static JFSDK getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void appAttachBaseContext(Context base) {
        calls.add("attach");
    }

    public void appOnCreate(Application application, Context context) {
        calls.add("app");
    }

    public void onCreate(Activity activity) {
        calls.add("create");
    }

    public void init(Activity activity, SDKEventListener listener, boolean landscape) {
        this.listener = listener;
        this.appName = activity.getPackageName();
        listener.onInitSuccess("4.0.1", logins == 0);
    }

    public void doLogin(Activity activity) {
        logins++;
        String userId = appName + "-" + logins;
        listener.onLoginSuccess(new LogincallBack(userId, "jf" + logins, "token-" + userId));
    }

    /** The SDK asks the game to start a login of another account. */
    public void switchAccount(Activity activity) {
        calls.add("switch");
        listener.onGameSwitchAccount();
    }

    /** The player logs out from the float view. */
    public void logoutFromFloat() {
        calls.add("logout");
        listener.onLogoutLogin();
    }

    public void showFloatView(Activity activity) {
        calls.add("float");
    }

    public void showPay(Activity activity, String productName, String des, String money, String serverId,
                        String roleId, String extra, String orderId) {
        calls.add("pay " + money + " " + orderId + " " + extra);
        if (paid) {
            listener.onPaySuccessCallback(new PaySuccessInfo());
        } else {
            listener.onPayFaildCallback(new PayFaildInfo("-1", "not paid"));
        }
    }

    public void exitLogin(Activity activity) {
        listener.onExit("quit");
    }

    public void syncInfo(HashMap roleInfo, int type) {
        calls.add("sync " + type + " " + roleInfo.get("roleId") + " " + roleInfo.get("level"));
    }

    public void onStart(Activity activity) {
        calls.add("start");
    }

    public void onRestart(Activity activity) {
        calls.add("restart");
    }

    public void onResume(Activity activity) {
        calls.add("resume");
    }

    public void onPause(Activity activity) {
        calls.add("pause");
    }

    public void onStop(Activity activity) {
        calls.add("stop");
    }

    public void onDestroy(Activity activity) {
        calls.add("destroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        calls.add("intent");
    }
}
