// Stand-in for the Umipay SDK's UmipaySDKManager; not the real SDK. Sign-in makes a user from the
// app id and a count of logins; pay answers failed unless a test has called setPaid(true); the
// exit dialog answers "quit" (4).
package net.ouwan.umipay.android.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UmipaySDKManager {
    /** Roles set, "type serverId roleId level" (sent from other threads), and the last payment. */
    public static final List<String> roles = Collections.synchronizedList(new ArrayList<String>());
    public static UmipaymentInfo lastPayment;
    private static boolean paid;
    private static GameParamInfo params;
    private static AccountCallbackListener accountListener;
    private static int logins;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initSDK(Activity activity, GameParamInfo info, InitCallbackListener initListener,
                               AccountCallbackListener listener) {
        params = info;
        accountListener = listener;
        if (info.appId == null || info.appSecret == null) {
            initListener.onSdkInitFinished(1, "no app id or secret");
        } else {
            initListener.onSdkInitFinished(0, "ok");
        }
    }

    public static void showLoginView(Activity activity) {
        logins++;
        String openId = params.appId + "-" + logins;
        String timestamp = String.valueOf(1700000000L + logins);
        accountListener.onLogin(0, new GameUserInfo(openId, timestamp, "sign-" + openId + "-" + timestamp));
    }

    public static void showPayView(Activity activity, UmipaymentInfo payment, PayCallbackListener listener) {
        lastPayment = payment;
        listener.onPay(paid ? 2 : 1);
    }

    public static void exitSDK(Activity activity, ExitDialogCallbackListener listener) {
        listener.onExit(4);
    }

    public static void setGameRolerInfo(Activity activity, int type, GameRolerInfo info) {
        roles.add(type + " " + info.serverId + " " + info.roleId + " " + info.roleLevel);
    }
}
