// Stand-in for the Sandglass (Linyou) game SDK's proxy; not the real SDK. Sign-in reports a user
// made from the product id and a count of logins to the user listener; pay answers not paid
// unless a test has called setPaid(true); the exit dialog answers quit.
package com.sandglass.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.interf.SGExitCallbackInf;
import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.interf.SGReportDataBackInf;
import com.sandglass.game.interf.SGRoleOptCallBackInf;
import com.sandglass.game.interf.SGUpdateCallBackInf;
import com.sandglass.game.interf.SGUserListenerInf;
import com.sandglass.game.model.SGGameConfig;
import com.sandglass.game.model.SGResult;
import com.sandglass.game.model.UpdateInfo;

public class SGGameProxy {
    private static final SGGameProxy INSTANCE = new SGGameProxy();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private SGGameConfig config;
    private SGUserListenerInf userListener;
    private int logins;

    public static SGGameProxy instance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initWithConfig(Activity activity, SGGameConfig config, SGCommonResult callback) {
        this.config = config;
        callback.onComplete(new SGResult(config.getProductId() == null ? -1 : 0, "init"), new Bundle());
    }

    public void setUserListener(Activity activity, SGUserListenerInf listener) {
        userListener = listener;
    }

    public void applicationInit(Activity activity) {
        calls.add("applicationInit");
    }

    public void onCreate(Activity activity) {
        calls.add("create");
    }

    /** The installed version is the newest: no update. */
    public void checkVersionUpdate(Activity activity, SGUpdateCallBackInf callback) {
        callback.onResult(new UpdateInfo(false, null));
    }

    public void initServer(Activity activity, String serverId, SGCommonResult callback) {
        calls.add("server " + serverId);
        callback.onComplete(new SGResult(0, serverId), new Bundle());
    }

    public void login(Activity activity, Object extra) {
        logins++;
        String msg = "{\"uid\":\"" + config.getProductId() + "-" + logins + "\",\"token\":\"t"
                + config.getSignKey().hashCode() + "-" + logins + "\"}";
        userListener.onLogin(new SGResult(0, msg));
    }

    public boolean isSupportChangeAccount(Activity activity, Object extra) {
        return true;
    }

    /** Signs the user out and in again as the next user. */
    public void changeAccount(Activity activity, Object extra) {
        calls.add("changeAccount");
        userListener.onLogout(new SGResult(0, "logout"));
        login(activity, extra);
    }

    public void logout(Activity activity, Object extra) {
        calls.add("logout");
        userListener.onLogout(new SGResult(0, "logout"));
    }

    public void setUid(String uid) {
        calls.add("uid " + uid);
    }

    public void setUName(String name) {
        calls.add("name " + name);
    }

    public void showFloatMenu(Activity activity) {
        calls.add("showFloat");
    }

    public void hideFloatMenu(Activity activity) {
        calls.add("hideFloat");
    }

    public void payFixed(Activity activity, String productName, String productId, int amount, int count,
                         String extra, SGPayCallBackInf callback) {
        pay("payFixed", productName, amount, extra, callback);
    }

    public void payUnFixed(Activity activity, String productName, String productId, int amount, int count,
                           String extra, SGPayCallBackInf callback) {
        pay("payUnFixed", productName, amount, extra, callback);
    }

    private void pay(String kind, String productName, int amount, String extra, SGPayCallBackInf callback) {
        calls.add(kind + " " + productName + " " + amount + " " + extra);
        callback.onPay(paid ? new SGResult(0, "paid") : new SGResult(-1, "not paid"));
    }

    public void submitExtendData(Activity activity, HashMap data) {
        calls.add("extend " + new java.util.TreeMap(data));
    }

    public void reportOptData(Activity activity, String roleName, String roleId, String roleLevel, String type,
                              String extra1, String extra2, SGReportDataBackInf callback) {
        calls.add("report " + type + " " + roleId + " " + roleName + " " + roleLevel);
        callback.onCallBack(new SGResult(0, type));
    }

    public void createRole(Activity activity, String roleName, String extra1, String extra2,
                           SGRoleOptCallBackInf callback) {
        calls.add("createRole " + roleName);
        callback.onCreate(new SGResult(0, roleName));
    }

    public void upgradeRole(Activity activity, String roleName, String roleLevel, String extra1, String extra2,
                            SGRoleOptCallBackInf callback) {
        calls.add("upgradeRole " + roleName + " " + roleLevel);
        callback.onUpgrade(new SGResult(0, roleLevel));
    }

    public boolean has3rdExitView(Activity activity) {
        return true;
    }

    public void exit(Activity activity, SGExitCallbackInf callback) {
        calls.add("exit");
        callback.onExit();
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
        calls.add("result " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
