// Stand-in for the JD game SDK (asyx jdsdk); not the real SDK. Sign-in makes a player from the app id
// it is given and a count of logins; pay answers not paid unless a test has called setPaid(true).
package com.asyx.jdsdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ASGameSDK {
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();
    private static boolean paid;
    private static int logins;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void loadGame(Activity activity, LoadingListener listener) {
        listener.loadingFinsh();
    }

    public static void login(String cpId, String appId, String appKey, Activity activity,
                             LoginResultListener listener) {
        if (cpId == null || appId == null || appKey == null) {
            listener.loginFail();
            return;
        }
        logins++;
        listener.loginSuccess(appId + "-" + logins, "session-" + cpId + "-" + appId + "-" + logins);
    }

    public static void pay(String cpId, String appId, String appKey, String playerId, String sessionToken,
                           String money, String productName, String gameName, String cpInfo, String roleId,
                           String roleName, String serverId, String serverName, String ext, Activity activity,
                           PayResultListener listener) {
        calls.add("pay " + money + " " + playerId + " " + gameName + " " + cpInfo);
        if (paid) {
            listener.paySuccess();
        } else {
            listener.payFail();
        }
    }

    public static void submitRoleMessage(String cpId, String appId, String appKey, String playerId, RoleData data) {
        calls.add("role " + playerId + " " + data.serverID + " " + data.roleID + " " + data.roleLevel);
    }

    public static void exitGame(Activity activity, ExitGameListener listener) {
        listener.exitGameSuccess();
    }
}
