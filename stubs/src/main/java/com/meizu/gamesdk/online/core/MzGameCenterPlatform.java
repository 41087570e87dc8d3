// Stand-in for the Meizu game SDK; not the real SDK. Sign-in makes a user from the app id and a
// count of logins, real-name verified as an adult; logout answers -1 (logged out); pay answers
// cancelled (2) unless a test has called setPaid(true) and the order is signed; the exit dialog
// answers quit (1).
package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;
import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

import cn.draritro.tools.encryption.Md5Utils;

public class MzGameCenterPlatform {
    private static boolean paid;
    private static String appId;
    private static int logins;
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Context context, String id, String key) {
        appId = id;
    }

    public static void login(Activity activity, MzLoginListener listener) {
        logins++;
        String uid = appId + "-" + logins;
        listener.onLoginResult(0, new MzAccountInfo(uid, Md5Utils.encodeByMD5("session" + uid), "mz" + logins), "ok");
    }

    public static void getMzAuthenticationInfo(Activity activity, String id, MzAccountInfo account,
                                               MzGetAuthInfoListener listener) {
        listener.success(1, 17 + logins);
    }

    public static void authenticateID(Activity activity, MzAuthenticateListener listener) {
        listener.onAuthenticateIDResult(0, "ok");
    }

    public static void logout(Activity activity, MzLoginListener listener) {
        listener.onLoginResult(-1, null, "logout");
    }

    public static void payOnline(Activity activity, Bundle order, MzPayListener listener) {
        calls.add("pay " + order.getString("order_id") + " " + order.getString("order_amount") + " " + order.getString("sign"));
        if (paid && !TextUtils.isEmpty(order.getString("sign"))) {
            listener.onPayResult(0, order, "paid");
        } else {
            listener.onPayResult(2, order, "cancel");
        }
    }

    public static void exitSDK(Activity activity, MzExitListener listener) {
        listener.callback(1, "exit");
    }

    public static void submitRoleInfo(Activity activity, Bundle role) {
        calls.add("role " + role.getString("role_id") + " " + role.getInt("role_level"));
    }
}
