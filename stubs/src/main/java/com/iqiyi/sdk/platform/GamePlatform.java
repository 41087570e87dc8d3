// Stand-in for the iQiyi (PPS) game platform SDK; not the real SDK. Sign-in makes a user from the
// game id and a count of logins; pay answers -1 (not paid) unless a test has called
// setPaid(true), then 0.
package com.iqiyi.sdk.platform;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.iqiyi.sdk.listener.GamePlatformInitListener;
import com.iqiyi.sdk.listener.LoginListener;
import com.iqiyi.sdk.listener.PayListener;

public class GamePlatform {
    private static final GamePlatform INSTANCE = new GamePlatform();
    private static boolean paid;

    /** What the SDK was handed, one line a call (also from other threads), for tests to read. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private String gameId;
    private LoginListener loginListener;
    private PayListener payListener;
    private int logins;

    public static GamePlatform getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initApplication(Application application) {
        calls.add("application");
    }

    public void initPlatform(Activity activity, String gameId, GamePlatformInitListener listener) {
        this.gameId = gameId;
        listener.onSuccess();
    }

    public void addLoginListener(LoginListener listener) {
        loginListener = listener;
    }

    public void addPaymentListener(PayListener listener) {
        payListener = listener;
    }

    public void iqiyiUserLogin(Activity activity) {
        logins++;
        GameUser user = new GameUser();
        user.uid = "pps" + gameId + "-" + logins;
        user.timestamp = String.valueOf(logins);
        user.sign = Integer.toHexString((user.uid + user.timestamp).hashCode());
        loginListener.loginResult(0, user);
    }

    /** Signs the user out, then in again as the next user. */
    public void iqiyiChangeAccount(Activity activity) {
        calls.add("changeAccount");
        loginListener.logout();
        iqiyiUserLogin(activity);
    }

    /** Signs the user out of the platform. */
    public void iqiyiUserLogout(Activity activity) {
        calls.add("userLogout");
    }

    public void initSliderBar(Activity activity) {
        calls.add("sliderBar");
    }

    public void enterGame(Activity activity, String serverId) {
        calls.add("enter " + serverId);
    }

    public void iqiyiPayment(Activity activity, int money, String roleId, String serverId, String extra,
                             String orderId) {
        calls.add("pay " + money + " " + roleId + " " + serverId + " " + extra + " " + orderId);
        payListener.paymentResult(paid ? 0 : -1);
    }
}
