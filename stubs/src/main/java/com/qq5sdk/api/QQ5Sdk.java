// Stand-in for the szmy QQ5 game SDK; not the real SDK. Init dismisses its splash at once;
// sign-in makes a user from the app id and a count of logins; pay answers failed (not paid)
// unless a test has called setPaid(true); the back key's exit dialog answers quit.
package com.qq5sdk.api;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QQ5Sdk {
    private static final QQ5Sdk INSTANCE = new QQ5Sdk();
    private static boolean paid;

    /** What the SDK was handed, one line a call (also from other threads), for tests to read. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private String appId;
    private String appKey;
    private int logins;

    public static QQ5Sdk getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, int orientation, String appId, String appKey, boolean debug,
                     SplashDismissCallBack callBack) {
        this.appId = appId;
        this.appKey = appKey;
        calls.add("init " + orientation + " " + appId);
        callBack.onDismiss();
    }

    public void setDebugEnabled(boolean enabled) {
        calls.add("debug " + enabled);
    }

    public void login(Activity activity, LoginCallBack callBack) {
        login(activity, callBack, true);
    }

    public void login(Activity activity, LoginCallBack callBack, boolean autoLogin) {
        logins++;
        String userId = "qq5" + appId + "-" + logins;
        callBack.success(userId, String.valueOf(logins), Integer.toHexString((appKey + userId).hashCode()));
    }

    /** Signs the user out; the game signs in again from the callback. */
    public void switchAccount(Activity activity, SwitchAccountCallBack callBack) {
        calls.add("switchAccount");
        callBack.finish();
    }

    public void onPay(Activity activity, String orderId, String count, String productName, String money,
                      String extra, PayCallBack callBack) {
        calls.add("pay " + money + " " + count + " " + productName + " " + orderId + " " + extra);
        if (paid) {
            callBack.success(orderId);
        } else {
            callBack.failed("not paid");
        }
    }

    public void enterGame(String serverId, String serverName, String roleId, String roleName, String roleLevel,
                          EnterGameCallBack callBack) {
        calls.add("enter " + serverId + " " + roleId + " " + roleName + " " + roleLevel);
        callBack.success();
    }

    public void updateLevel(String roleName, String roleLevel, UpdateLevelCallBack callBack) {
        calls.add("level " + roleName + " " + roleLevel);
        callBack.success();
    }

    public void handleBackAction(Activity activity, ExitCallBack callBack) {
        calls.add("back");
        callBack.exit();
    }

    public void handlerActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode + " " + resultCode);
    }
}
