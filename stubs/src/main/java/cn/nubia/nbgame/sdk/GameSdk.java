// Stand-in for the Nubia game SDK; not the real SDK. Sign-in makes a user from the app id and a
// count of logins; pay answers failed (code 1) unless a test has called setPaid(true).
package cn.nubia.nbgame.sdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import cn.draritro.tools.encryption.Md5Utils;
import cn.nubia.nbgame.sdk.entities.AppInfo;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

public class GameSdk {
    private static boolean paid;
    private static int appId;
    private static int logins;
    private static String loginUid;
    /** The last pay data, for tests to read. */
    public static Map<String, String> lastPay;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initSdk(Activity activity, AppInfo info, CallbackListener<Void> listener) {
        appId = info.getAppId();
        listener.callback(0, null);
    }

    public static void openLoginActivity(Activity activity, CallbackListener<Bundle> listener) {
        logins++;
        loginUid = appId + "-" + logins;
        listener.callback(0, new Bundle());
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getSessionId() {
        return Md5Utils.encodeByMD5("session" + loginUid);
    }

    public static String getLoginGameId() {
        return "nubia" + loginUid;
    }

    public static String getNickName() {
        return "nubia" + logins;
    }

    public static void doPay(Activity activity, Map<String, String> data, CallbackListener<Bundle> listener) {
        lastPay = data;
        listener.callback(paid ? 0 : 1, new Bundle());
    }
}
