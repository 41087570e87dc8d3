// Stand-in for the x7 (smwl) SDK; not the real SDK. Sign-in makes a token from the app key it was
// initialised with and a count of logins; pay answers not paid unless a test has called setPaid(true).
package com.smwl.smsdk.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.smwl.smsdk.abstrat.SMInitListener;
import com.smwl.smsdk.abstrat.SMLoginListener;
import com.smwl.smsdk.abstrat.SMLoginOutListener;
import com.smwl.smsdk.abstrat.SMPayListener;
import com.smwl.smsdk.bean.PayInfo;
import com.smwl.smsdk.bean.SMUserInfo;

public class SMPlatformManager {
    private static final SMPlatformManager INSTANCE = new SMPlatformManager();
    private static boolean paid;

    /** What the SDK was handed and answered, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private String appKey;
    private int logins;

    public static SMPlatformManager getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, String appKey, SMInitListener listener) {
        this.appKey = appKey;
        if (appKey == null) {
            listener.onFail("no app key");
        } else {
            listener.onSuccess();
        }
    }

    public void Login(Activity activity, SMLoginListener listener) {
        logins++;
        listener.onLoginSuccess(new SMUserInfo("x7" + Integer.toHexString(appKey.hashCode()) + "-" + logins));
    }

    public void Pay(Activity activity, PayInfo payInfo, SMPayListener listener) {
        calls.add("pay " + payInfo.game_price + " " + payInfo.game_orderid + " " + payInfo.game_guid + " "
                + payInfo.game_sign + " -> " + (paid ? "paid" : "failed"));
        if (paid) {
            listener.onPaySuccess(payInfo.game_orderid);
        } else {
            listener.onPayFailed("not paid");
        }
    }

    public void exitApp(SMLoginOutListener listener) {
        listener.loginOutSuccess();
    }
}
