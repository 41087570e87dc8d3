// Stand-in for the U8 SDK's U8Platform; not the real SDK. Sign-in makes a user from the app's
// package and a count of logins; pay answers failed (11) unless a test has called setPaid(true).
package com.u8.sdk.platform;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.u8.sdk.PayParams;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.UToken;

public class U8Platform {
    private static final U8Platform INSTANCE = new U8Platform();
    private static boolean paid;
    /** Role data submitted, "type serverId roleId level", and the last pay request. */
    public final List<String> extraData = new ArrayList<String>();
    public PayParams lastPay;
    private U8InitListener listener;
    private int appId;
    private int logins;

    public static U8Platform getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, U8InitListener listener) {
        this.listener = listener;
        appId = Math.abs(activity.getPackageName().hashCode() % 10000);
        listener.onInitResult(1, "init success");
    }

    public void login(Activity activity) {
        logins++;
        int userId = appId * 1000 + logins;
        listener.onLoginResult(4, new UToken(userId, "u8" + logins, "token-" + userId));
    }

    public void logout() {
        listener.onLogout();
    }

    public void pay(Activity activity, PayParams params) {
        lastPay = params;
        listener.onPayResult(paid ? 10 : 11, paid ? "paid" : "not paid");
    }

    public void submitExtraData(UserExtraData data) {
        extraData.add(data.dataType + " " + data.serverID + " " + data.roleID + " " + data.roleLevel);
    }
}
