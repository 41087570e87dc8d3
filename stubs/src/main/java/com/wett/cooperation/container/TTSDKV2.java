// Stand-in for the TT game SDK's TTSDKV2; not the real SDK. Init needs the application step
// first; sign-in makes a user from the app's package and a count of logins; pay answers failed
// unless a test has called setPaid(true); the exit dialog answers "quit" (0).
package com.wett.cooperation.container;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.wett.cooperation.container.bean.GameInfo;
import com.wett.cooperation.container.bean.PayInfo;

public class TTSDKV2 {
    private static final TTSDKV2 INSTANCE = new TTSDKV2();
    private static boolean paid;
    /** What the SDK was handed, one line a call, for tests to read (role reports come from other threads). */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    public PayInfo lastPay;
    private String gameId;
    private SdkCallback<String> logoutListener;
    private String uid;
    private int logins;

    public static TTSDKV2 getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void prepare(Application application) {
        gameId = String.valueOf(Math.abs(application.getPackageName().hashCode() % 100000));
    }

    public void init(Activity activity, GameInfo gameInfo, boolean debug, int orientation, SdkCallback<String> callback) {
        callback.onResult(gameId == null ? -1 : 0, null);
    }

    public void onCreate(Activity activity) {
        calls.add("create");
    }

    public void setLogoutListener(SdkCallback<String> listener) {
        logoutListener = listener;
    }

    public void login(Activity activity, String loginType, SdkCallback<String> callback) {
        logins++;
        uid = gameId + "-" + logins;
        callback.onResult(0, uid);
    }

    public boolean isLogin() {
        return uid != null;
    }

    public String getGameId() {
        return gameId;
    }

    public String getUid() {
        return uid;
    }

    public String getSession() {
        return uid == null ? null : "session-" + uid;
    }

    public void logout(Activity activity) {
        uid = null;
        logoutListener.onResult(0, null);
    }

    public void pay(Activity activity, PayInfo payInfo, SdkCallback<String> callback) {
        lastPay = payInfo;
        callback.onResult(paid ? 0 : -1, payInfo.cpTradeNo);
    }

    public void uninit(Activity activity, SdkCallback<String> callback) {
        callback.onResult(0, null);
    }

    public void submitGameRoleInfo(Activity activity, String scene, int serverId, String serverName, String roleId,
                                   String roleName, int roleLevel, int vipLevel, long power, String ext) {
        calls.add("role " + scene + " " + serverId + " " + roleId + " " + roleLevel);
    }

    public void showFloatView(Activity activity) {
        calls.add("show float");
    }

    public void hideFloatView(Activity activity) {
        calls.add("hide float");
    }

    public void onStart(Activity activity) {
        calls.add("start");
    }

    public void onRestart(Activity activity) {
        calls.add("restart");
    }

    public void onResume(Activity activity) {
        calls.add("resume");
    }

    public void onPause(Activity activity) {
        calls.add("pause");
    }

    public void onStop(Activity activity) {
        calls.add("stop");
    }

    public void onDestroy(Activity activity) {
        calls.add("destroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
