// Stand-in for the Squirrel SDK's Squirrel facade; not the real SDK. Init needs the application
// context first; sign-in makes a user from the product code and a count of logins and then
// reports the player's real-name state (not verified); pay answers cancelled unless a test has
// called setPaid(true).
package com.squirrel.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.nut.android.sdk.entity.SdkConfig;
import com.sdk.model.LoginResponse;
import com.sdk.model.RealNameInfo;
import com.sdk.model.TSOrderInfo;
import com.sdk.model.TSRoleInfo;
import com.squirrel.sdk.listener.SquirrelInitListener;
import com.squirrel.sdk.listener.SquirrelLoginListener;
import com.squirrel.sdk.listener.SquirrelLogoutListener;
import com.squirrel.sdk.listener.SquirrelPayListener;
import com.squirrel.sdk.listener.SquirrelRealNameListener;
import com.squirrel.sdk.listener.SquirrelReportListener;

public class Squirrel {
    /** What the SDK was handed, one line a call, for tests to read (role reports come from other threads). */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    public static TSOrderInfo lastOrder;
    private static boolean paid;
    private static SdkConfig config;
    private static SquirrelLogoutListener logoutListener;
    private static SquirrelRealNameListener realNameListener;
    private static int logins;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void setDebug(boolean debug) {
    }

    public static void init(Activity activity, SdkConfig sdkConfig, SquirrelInitListener listener) {
        config = sdkConfig;
        if (SquirrelApplication.context == null) {
            listener.onInitFailure("no application context");
        } else {
            listener.onInitSuccess();
        }
    }

    public static void addLogoutListener(SquirrelLogoutListener listener) {
        logoutListener = listener;
    }

    public static void addRealNameListener(SquirrelRealNameListener listener) {
        realNameListener = listener;
    }

    /**
     * Answers before returning, with no sign-in screen, and then reports the real-name state; the
     * real SDK does so only after the player has signed in through its own screens.
     */
    public static void login(Activity activity, SquirrelLoginListener listener) {
        logins++;
        String userCode = config.productCode + "-" + logins;
        listener.onLoginSuccess(new LoginResponse(userCode, "token-" + userCode));
        realNameListener.onRealNameResult(new RealNameInfo(0, 0, "", "", ""));
    }

    public static void logout() {
        calls.add("logout");
        logoutListener.onLogoutSuccess();
    }

    /**
     * Reports before returning, with no payment page; the real SDK answers only after the player
     * has gone through its payment screens.
     */
    public static void pay(TSOrderInfo orderInfo, SquirrelPayListener listener) {
        lastOrder = orderInfo;
        if (paid) {
            listener.onPaySuccess(orderInfo.cpOrderNo);
        } else {
            listener.onPayCancel(orderInfo.cpOrderNo);
        }
    }

    public static void report(TSRoleInfo roleInfo, SquirrelReportListener listener) {
        calls.add("report " + roleInfo.areaCode + " " + roleInfo.roleCode + " " + roleInfo.roleLevel);
        listener.onSuccess("ok");
    }

    public static void showToolbar() {
        calls.add("show toolbar");
    }

    public static void hideToolbar() {
        calls.add("hide toolbar");
    }

    public static void exit() {
        calls.add("exit");
    }

    public static void onStart(Activity activity) {
        calls.add("start");
    }

    public static void onRestart(Activity activity) {
        calls.add("restart");
    }

    public static void onResume(Activity activity) {
        calls.add("resume");
    }

    public static void onPause(Activity activity) {
        calls.add("pause");
    }

    public static void onStop(Activity activity) {
        calls.add("stop");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public static void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
