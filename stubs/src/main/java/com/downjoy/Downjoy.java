// Stand-in for the Dangle (Downjoy) SDK; not the real SDK. Answers use the SDK's codes: 2000 done,
// 2002 failed. Sign-in answers at once with a user made from the package and a count of logins;
// pay answers not paid unless a test has called setPaid(true); the exit dialog answers quit.
package com.downjoy;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Downjoy {
    private static final Downjoy INSTANCE = new Downjoy();
    private static boolean paid;

    private int logins;
    /** What the SDK was told (roles, pay, float), for tests to read. */
    public final List<String> calls = new ArrayList<String>();

    public static Downjoy getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void setInitLocation(int location) {
        calls.add("location " + location);
    }

    public void showDownjoyIconAfterLogined(boolean show) {
        calls.add("icon " + show);
    }

    public void setLogoutListener(LogoutListener listener) {
    }

    public void openLoginDialog(Activity activity, CallbackListener<LoginInfo> listener) {
        logins++;
        String umid = "dl" + Math.abs(activity.getPackageName().hashCode()) + "-" + logins;
        listener.callback(2000, new LoginInfo(umid, "name-" + umid, "token-" + umid));
    }

    public void openPaymentDialog(Activity activity, int money, String count, String productName, String des,
            String cpTradeSn, String ext, String zoneId, String zoneName, String roleId, String roleName,
            String cpSign, CallbackListener<String> listener) {
        boolean done = paid && cpSign != null;
        calls.add("pay " + money + " " + cpTradeSn + " " + cpSign + " " + ext);
        listener.callback(done ? 2000 : 2002, done ? "paid" : "not paid");
    }

    public void submitGameRoleData(String serverId, String serverName, String roleId, String roleName,
            long roleCTime, long roleLevelMTime, String roleLevel, int type, ResultListener listener) {
        calls.add("role " + type + " " + serverId + " " + roleId + " " + roleName + " " + roleLevel + " " + roleCTime);
        listener.onResult("ok");
    }

    public void openExitDialog(Activity activity, CallbackListener<String> listener) {
        listener.callback(2000, "退出游戏");
    }

    public void resume(Activity activity) {
        calls.add("resume");
    }

    public void pause() {
        calls.add("pause");
    }

    public void destroy() {
        calls.add("destroy");
    }
}
