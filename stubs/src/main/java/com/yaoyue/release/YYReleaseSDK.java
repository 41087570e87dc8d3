// Stand-in for the YY (yaoyue) release SDK; not the real SDK. Sign-in makes a user from the
// package name and a count of logins; pay answers not paid (error 3) unless a test has called
// setPaid(true); exit answers that the SDK let go.
package com.yaoyue.release;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.yaoyue.release.model.GameInfo;
import com.yaoyue.release.model.GamePayInfo;
import com.yaoyue.release.model.UserInfoModel;

public class YYReleaseSDK {
    private static final YYReleaseSDK INSTANCE = new YYReleaseSDK();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    public GamePayInfo lastPay;
    private String appId;
    private int logins;

    public static YYReleaseSDK getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private static String role(GameInfo info) {
        return info.zoneId + " " + info.roleId + " " + info.roleLevel;
    }

    public void onCreate(Activity activity) {
        calls.add("create");
    }

    public void sdkInit(Activity activity, ICallback callback) {
        appId = activity.getPackageName();
        callback.initSuccess();
    }

    public void sdkLogin(Activity activity, ICallback callback) {
        logins++;
        UserInfoModel user = new UserInfoModel();
        user.appId = appId;
        user.id = "yy" + Math.abs(appId.hashCode()) + "-" + logins;
        user.userName = "yy" + logins;
        user.sessionId = "session-" + user.id;
        user.pid = "1";
        callback.loginSuccess(user);
    }

    public void doPay(Activity activity, GameInfo gameInfo, GamePayInfo payInfo, ICallback callback) {
        lastPay = payInfo;
        calls.add("pay " + role(gameInfo));
        if (paid) {
            callback.paySuccess(payInfo.cpOrderId);
        } else {
            callback.onError(3, "not paid");
        }
    }

    public void onSdkLogOut(Activity activity, GameInfo gameInfo, ICallback callback) {
        calls.add("logout " + role(gameInfo));
        callback.logoutSuccess();
    }

    public void onSdkExit(Activity activity, GameInfo gameInfo, ICallback callback) {
        calls.add("exit " + role(gameInfo));
        callback.exitSuccess();
    }

    public void setGameInfo(Activity activity, GameInfo gameInfo, boolean enterServer, ICallback callback) {
        calls.add("enter " + role(gameInfo));
        callback.setGameInfoSuccess("1700000000");
    }

    public void createRole(Activity activity, GameInfo gameInfo, ICallback callback) {
        calls.add("create role " + role(gameInfo));
        callback.createRoleSuccess();
    }

    public void levelUpdate(Activity activity, GameInfo gameInfo) {
        calls.add("level " + role(gameInfo));
    }

    public void onSdkStart(Activity activity) {
        calls.add("start");
    }

    public void onRestart(Activity activity) {
        calls.add("restart");
    }

    public void onSdkResume(Activity activity) {
        calls.add("resume");
    }

    public void onSdkPause(Activity activity) {
        calls.add("pause");
    }

    public void onSdkStop(Activity activity) {
        calls.add("stop");
    }

    public void onSdkDestory(Activity activity) {
        calls.add("destroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
