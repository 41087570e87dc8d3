// Stand-in for the ZSDK (zhile); not the real SDK. Init answers success (1); sign-in makes a user
// from the package name it was initialised with and a count of logins; pay answers not paid
// unless a test has called setPaid(true); the exit dialog answers quit.
package com.zsdk.openapi;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.zsdk.sdklib.open.IZSDKCallback;
import com.zsdk.sdklib.open.IZSDKExitCallback;
import com.zsdk.sdklib.open.IZSDKInitCallback;
import com.zsdk.sdklib.open.reqinfo.OrderReq;
import com.zsdk.sdklib.open.reqinfo.RoleInfoReq;
import com.zsdk.sdklib.open.respinfo.UserResp;

public class ZSDK {
    private static final ZSDK INSTANCE = new ZSDK();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    public OrderReq lastOrder;
    private IZSDKCallback callback;
    private String appId;
    private int logins;

    public static ZSDK getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initSDK(Activity activity, IZSDKInitCallback initCallback) {
        appId = activity.getPackageName();
        initCallback.onInitResponse(1, "init ok");
    }

    public void setZSDKCallback(IZSDKCallback callback) {
        this.callback = callback;
    }

    public void login(Activity activity) {
        logins++;
        String uid = "zsdk" + Math.abs(appId.hashCode()) + "-" + logins;
        callback.onLoginSuccess(new UserResp(uid, "token-" + uid));
    }

    public void logout(Activity activity) {
        calls.add("logout");
        callback.onLogout();
    }

    public void pay(Activity activity, OrderReq order) {
        lastOrder = order;
        if (paid) {
            callback.onPayResponse();
        } else {
            callback.onPayFailure(-1, "not paid");
        }
    }

    public void onExit(Activity activity, IZSDKExitCallback exitCallback) {
        exitCallback.onExit();
    }

    public void setRoleData(RoleInfoReq role) {
        calls.add("role " + role.type + " " + role.zone + " " + role.roleId + " " + role.roleLevel);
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
