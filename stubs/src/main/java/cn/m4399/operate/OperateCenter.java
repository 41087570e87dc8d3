// Stand-in for the 4399 OperateCenter SDK; not the real SDK. Sign-in answers at once with a user
// made from the game key and a count of logins; a sign-in while a user is signed in is an account
// switch, which the SDK reports through the listener given at init. Recharge answers not paid
// unless a test has called setPaid(true); the quit dialog answers quit.
package cn.m4399.operate;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class OperateCenter {
    private static final OperateCenter INSTANCE = new OperateCenter();
    private static boolean paid;

    private OperateCenterConfig config;
    private OnInitGloabListener initListener;
    private User user;
    private int logins;
    /** What the SDK was told (recharges, servers), for tests to read. */
    public final List<String> calls = new ArrayList<String>();

    public interface OnInitGloabListener {
        void onInitFinished(boolean isLogined, User currentUser);

        void onUserAccountLogout(boolean liveWordLogin, int error);

        void onSwitchUserAccountFinished(boolean isLogined, User user);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean isSuccess, int resultCode, User user);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean actionResult, int resultCode, String resultMsg);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean isExit);
    }

    public static OperateCenter getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static String getResultMsg(int resultCode) {
        return resultCode == 0 ? "ok" : "error " + resultCode;
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Activity activity, OnInitGloabListener listener) {
        initListener = listener;
        listener.onInitFinished(user != null, user);
    }

    public boolean isLogin() {
        return user != null;
    }

    public void login(Activity activity, OnLoginFinishedListener listener) {
        boolean signedIn = user != null;
        logins++;
        user = new User(config.gameKey + "00" + logins, "player" + logins, "state-" + config.gameKey + "-" + logins);
        if (signedIn) {
            initListener.onSwitchUserAccountFinished(true, user);
        } else {
            listener.onLoginFinished(true, 0, user);
        }
    }

    public void recharge(Activity activity, int amount, String orderId, String productName,
            OnRechargeFinishedListener listener) {
        synchronized (calls) {
            calls.add("recharge " + amount + " " + orderId + " " + productName);
        }
        listener.onRechargeFinished(paid, paid ? 0 : 1, paid ? "paid" : "not paid");
    }

    public void shouldQuitGame(Activity activity, OnQuitGameListener listener) {
        listener.onQuitGame(true);
    }

    public void setServer(String serverId) {
        synchronized (calls) {
            calls.add("server " + serverId);
        }
    }

    public void destroy() {
        user = null;
    }
}
