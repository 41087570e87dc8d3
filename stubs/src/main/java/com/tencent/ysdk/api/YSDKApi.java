// Stand-in for YSDK's entry point (YSDKApi); not the real SDK. It takes its app id from QQ_APP_ID in
// assets/ysdkconf.ini, signs in at once on login (a user made from that id, the platform and a count
// of logins), answers pay "not paid" unless a test has called setPaid(true), and records the rest.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
    /** Every call, as "name args", for tests to read. */
    public static final List<String> calls = new ArrayList<String>();
    /** The listeners and hooks the game gave. */
    public static UserListener userListener;
    public static BuglyListener buglyListener;
    public static IScreenImageCapturer screenCapturer;

    private static boolean paid;
    private static String appId;
    private static int logins;
    private static UserLoginRet current;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void onCreate(Activity activity) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open("ysdkconf.ini"), "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.trim().startsWith("QQ_APP_ID=")) {
                    appId = line.trim().substring("QQ_APP_ID=".length());
                }
            }
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException("assets/ysdkconf.ini", e);
        }
        calls.add("create " + appId);
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        screenCapturer = capturer;
    }

    /**
     * Only records the action here; the SDK reads the wake-up intent and reports it through
     * OnWakeupNotify, which this stub never calls.
     */
    public static void handleIntent(Intent intent) {
        calls.add("intent " + intent.getAction());
    }

    /**
     * Answers at once on the calling thread with no QQ or WeChat screen, where the SDK hands off
     * to that app and answers later through OnLoginNotify.
     */
    public static void login(ePlatform platform) {
        logins++;
        UserLoginRet ret = new UserLoginRet();
        ret.platform = platform.value;
        ret.open_id = platform.name().toLowerCase() + appId + "-" + logins;
        ret.accessToken = "access-" + ret.open_id;
        ret.payToken = "pay-" + ret.open_id;
        ret.pf = "pf-" + platform.name().toLowerCase();
        ret.pf_key = "pfkey-" + ret.open_id;
        current = ret;
        calls.add("login " + platform);
        userListener.OnLoginNotify(ret);
    }

    /**
     * Fills ret with the user signed in now.
     */
    public static void getLoginRecord(UserLoginRet ret) {
        if (current != null) {
            ret.platform = current.platform;
            ret.open_id = current.open_id;
            ret.accessToken = current.accessToken;
            ret.payToken = current.payToken;
            ret.pf = current.pf;
            ret.pf_key = current.pf_key;
        }
    }

    /**
     * Only records the call here; the SDK answers through OnRelationNotify, which this stub never
     * calls.
     */
    public static void queryUserInfo(ePlatform platform) {
        calls.add("queryUserInfo " + platform);
    }

    public static void logout() {
        current = null;
        calls.add("logout");
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData, String ysdkExt,
                                PayListener listener) {
        calls.add("recharge " + zoneId + " " + saveValue + " " + (appResData == null ? 0 : appResData.length) + " " + ysdkExt);
        PayRet ret = new PayRet();
        if (paid && current != null) {
            ret.platform = current.platform;
            ret.realSaveNum = Integer.parseInt(saveValue);
            ret.ysdkExtInfo = ysdkExt;
            ret.msg = "paid";
        } else {
            ret.ret = 1;
            ret.flag = 4001;
            ret.msg = "not paid";
        }
        listener.OnPayNotify(ret);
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

    public static void onDestroy(Activity activity) {
        calls.add("destroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode + " " + resultCode);
    }
}
