// Stand-in for the LD (Leidian) SDK (LdSdkManger); not the real SDK. Sign-in makes a user from the
// game id it was initialised with and a count of logins; a new user is not yet verified, and the id
// card check verifies them. Pay answers not paid unless a test has called setPaid(true).
package com.ld.sdk;

import android.app.Activity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.ld.sdk.account.api.VerifyIdCardListener;

public class LdSdkManger {
    private static final LdSdkManger INSTANCE = new LdSdkManger();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read (role reports come from other threads). */
    public final List<String> calls = Collections.synchronizedList(new LinkedList<String>());
    private String gameId;
    private int logins;
    private UserInfo userInfo = new UserInfo();

    /** The signed-in user as the SDK knows it. */
    public static class UserInfo {
        public String realName;
        public String birthday;
        public boolean isAdult;
        public boolean isAuthenticated;
    }

    public static LdSdkManger getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, LdInfo info, InitCallBack callBack) {
        gameId = info.gameId;
        if (info.gameId == null || info.appSecret == null) {
            callBack.callback(1, "no game id or secret");
        } else {
            callBack.callback(0, "ok");
        }
    }

    public void showLoginView(Activity activity, LoginCallBack callBack) {
        logins++;
        userInfo = new UserInfo();
        userInfo.realName = "ld" + logins;
        String uid = gameId + "-" + logins;
        String timestamp = String.valueOf(1700000000L + logins);
        callBack.callback(0, uid, timestamp, "token-" + uid + "-" + timestamp, "ok");
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void verifyIdCard(VerifyIdCardListener listener) {
        calls.add("verify " + userInfo.realName);
        userInfo.isAuthenticated = true;
        userInfo.birthday = "19900101";
        userInfo.isAdult = true;
        listener.callback(true, userInfo.birthday, userInfo.isAdult);
    }

    public void showChargeView(Activity activity, LdPayInfo info, PayCallback callBack) {
        calls.add("pay " + info.amount + " " + info.orderId + " " + info.productDesc);
        if (paid) {
            callBack.callback(0, info.orderId, info.amount, info.productId, "paid");
        } else {
            callBack.callback(2, info.orderId, info.amount, info.productId, "not paid");
        }
    }

    public void showExitView(Activity activity, ExitCallBack callBack) {
        callBack.onFinish(0, "quit");
    }

    public void showFloatView(Activity activity) {
        calls.add("float shown");
    }

    public void hideFlowView(Activity activity) {
        calls.add("float hidden");
    }

    public void enterGame(Activity activity, LdGameInfo info, EntryCallback callback) {
        calls.add("enter " + info.uid + " " + info.roleId + " " + info.level);
        callback.callback(0, "ok");
    }

    public void DoRelease(Activity activity) {
        calls.add("release");
    }
}
