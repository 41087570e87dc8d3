// Stand-in for the Baidu (DuoKu) game SDK; not the real SDK. Init succeeds when given an app id;
// sign-in makes a user from the app id and a count of logins; pay answers cancelled (-30) unless a
// test has called setPaid(true); the exit dialog answers quit.
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import com.baidu.platformsdk.PayOrderInfo;

import cn.draritro.tools.encryption.Md5Utils;

public class BDGameSDK {
    private static boolean paid;
    private static int appId;
    private static int logins;
    private static String loginUid;
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initApplication(Application application) {
        calls.add("application");
    }

    public static void oldDKSdkSetting(String oldAppId, String oldAppKey) {
        calls.add("old " + oldAppId);
    }

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
        appId = setting.getAppID();
        if (appId == 0) {
            response.onResponse(-1, "no app id", null);
        } else {
            response.onResponse(0, "ok", null);
        }
    }

    public static void setSuspendWindowChangeAccountListener(Activity activity, IResponse<Void> response) {
    }

    public static void setSessionInvalidListener(IResponse<Void> response) {
    }

    public static void login(Activity activity, IResponse<Void> response) {
        logins++;
        loginUid = appId + "-" + logins;
        response.onResponse(0, "ok", null);
    }

    public static String getLoginUid() {
        return loginUid;
    }

    public static String getLoginAccessToken() {
        return Md5Utils.encodeByMD5("token" + loginUid);
    }

    public static void getAnnouncementInfo(Activity activity) {
        calls.add("announcement");
    }

    public static void showFloatView(Activity activity) {
        calls.add("float");
    }

    public static void closeFloatView(Activity activity) {
        calls.add("close float");
    }

    public static void pay(Activity activity, PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
        calls.add("pay " + order.getCooperatorOrderSerial() + " " + order.getTotalPriceCent() + " " + order.getCpUid());
        if (paid) {
            response.onResponse(0, "paid", order);
        } else {
            response.onResponse(-30, "cancel", order);
        }
    }

    public static void gameExit(Activity activity, OnGameExitListener listener) {
        listener.onGameExit();
    }

    public static void onResume(Activity activity) {
        calls.add("resume");
    }

    public static void onPause(Activity activity) {
        calls.add("pause");
    }
}
