// Stand-in for the Q599wan SDK; not the real SDK. Sign-in makes a user from the game id and a
// count of logins; pay answers not paid unless a test has called setPaid(true).
package com.q599wan.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.q599wan.sdk.inner.base.LoginResult;

public class Q599wanSDK {
    private static final Q599wanSDK INSTANCE = new Q599wanSDK();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private Q599wanListener listener;
    private String gameId;
    private int logins;

    public static Q599wanSDK getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void wdSetListener(Q599wanListener listener) {
        this.listener = listener;
    }

    public void wdInital(Activity activity, String gameId, String gameKey) {
        this.gameId = gameId;
        if (gameId == null || gameKey == null) {
            listener.onResult(-100, "no game id or key");
        } else {
            listener.onInit();
        }
    }

    public void wdLogin() {
        logins++;
        listener.onLoginResult(new LoginResult(gameId + "-" + logins, "q599wan" + logins, "sid" + gameId + logins));
    }

    public void wdLogout() {
        calls.add("logout");
        listener.onLogout();
    }

    public void wdPay(String money, String serverName, String serverId, String roleName, String roleId,
                      String roleLevel, String productName, int count, String orderId, String extra) {
        calls.add("pay " + money + " " + orderId + " " + extra);
        if (paid) {
            listener.onPayResult(orderId);
        } else {
            listener.onResult(-300, "not paid");
        }
    }

    public void wdEnterGame(String serverId, String serverName, String roleId, String roleName, String roleLevel,
                            String vipLevel, String extra) {
        calls.add("enter " + serverId + " " + roleId + " " + roleName + " " + roleLevel);
        listener.onEnterGameResult();
    }

    public void onActivityResume() {
        calls.add("resume");
    }

    public void onActivityPause() {
        calls.add("pause");
    }
}
