// Stand-in for the Shiyue game SDK's Syyx facade; not the real SDK. Sign-in makes an account from
// the app's package and a count of logins; pay answers only when a test has called setPaid(true);
// the exit dialog answers "exit".
package com.shiyue.game.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.shiyue.game.config.AppConfig;
import com.shiyue.game.pay.SjyxPaymentInfo;
import com.shiyue.game.user.LoginInfo;

public class Syyx {
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();
    public static SjyxPaymentInfo lastPayment;
    private static boolean paid;
    private static String packageName;
    private static int logins;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initInterface(Activity activity, Application application, boolean debug, InitListener listener) {
        packageName = application.getPackageName();
        listener.initSuccess("init " + packageName);
    }

    public static void applicationInit(Activity activity) {
        calls.add("application init");
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        calls.add("user listener");
    }

    public static void login(Activity activity, LoginInfo loginInfo, ApiListenerInfo listener) {
        logins++;
        AppConfig.Account_id = "sy" + Math.abs(packageName.hashCode() % 10000) + "-" + logins;
        AppConfig.IsLogin = 1;
        listener.onSuccess(new LoginMessageInfo("success", "shiyue" + logins, String.valueOf(1700000000L + logins),
                "tick-" + AppConfig.Account_id + "-" + loginInfo.getOritation()));
    }

    public static void payment(Activity activity, SjyxPaymentInfo paymentInfo, ApiListenerInfo listener) {
        lastPayment = paymentInfo;
        if (paid) {
            listener.onSuccess(paymentInfo.extraInfo);
        }
    }

    public static void exit(Activity activity, ExitListener listener) {
        listener.ExitSuccess("exit");
    }

    public static void setExtData(Activity activity, HashMap<String, Object> extData, int state) {
        calls.add(state + " " + extData.get("srv_id") + " " + extData.get("role_id") + " " + extData.get("account"));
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

    public static void onstop(Activity activity) {
        calls.add("stop");
    }

    public static void onDestroy(Activity activity) {
        calls.add("destroy");
    }

    public static void applicationDestroy(Activity activity) {
        calls.add("application destroy");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public static void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
