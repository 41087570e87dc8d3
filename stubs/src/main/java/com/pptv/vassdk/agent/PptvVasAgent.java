// Stand-in for the PPTV game (vas) SDK agent; not the real SDK. Sign-in makes a user from the app
// id and a count of logins; pay answers failed (not paid) unless a test has called setPaid(true);
// the exit dialog answers quit.
package com.pptv.vassdk.agent;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.pptv.vassdk.agent.listener.ExitDialogListener;
import com.pptv.vassdk.agent.listener.LoginListener;
import com.pptv.vassdk.agent.listener.PayListener;
import com.pptv.vassdk.agent.model.LoginResult;
import com.pptv.vassdk.agent.model.PayResult;

public class PptvVasAgent {
    private static boolean paid;
    private static String appId;
    private static int logins;

    /** What the SDK was handed, one line a call (also from other threads), for tests to read. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, String gameAppId, boolean landscape) {
        appId = gameAppId;
        calls.add("init " + gameAppId);
    }

    public static void setDebugMode(boolean debug) {
        calls.add("debug " + debug);
    }

    public static void startLoginActivity(Activity activity, LoginListener listener) {
        logins++;
        listener.onLoginSuccess(new LoginResult(appId + "-" + logins, "pptv" + appId + "_" + logins));
    }

    public static void startPayActivity(Activity activity, String serverId, String roleId, String extra, int count,
                                        String money, String productName, String orderId, PayListener listener) {
        calls.add("pay " + money + " " + serverId + " " + roleId + " " + extra + " " + productName);
        PayResult result = new PayResult();
        if (paid) {
            listener.onPaySuccess(result);
        } else {
            listener.onPayFail(result);
        }
        listener.onPayFinish();
    }

    public static void onExit(Activity activity, ExitDialogListener listener) {
        calls.add("exit");
        listener.onExit();
    }

    public static void showFloatingView(Activity activity) {
        calls.add("showFloat");
    }

    public static void releseFloatViewWindow() {
        calls.add("releaseFloat");
    }

    public static void statisticEnterGame(Activity activity) {
        calls.add("enterGame");
    }

    public static void statisticCreateRole(Activity activity) {
        calls.add("createRole");
    }
}
