// Stand-in for the QDazzle common SDK; not the real SDK. Results go to the callback by message id:
// init 100; sign-in 115 with a user made from the app id and a count of logins, then the
// anti-addiction answers (5001 adult, 2001 may pick a server); logout 120; exit 142 (quit). Pay is
// refused by the pay limit (4000) unless a test has called setPaid(true).
package com.qdazzle.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import cn.draritro.tools.encryption.Md5Utils;

public class QCentroSDK {
    private static final QCentroSDK INSTANCE = new QCentroSDK();
    private static boolean paid;
    public static QCentroSDK currentInstance = INSTANCE;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private ICommonCallback callback;
    private String appId;
    private int logins;

    public static QCentroSDK getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private synchronized void record(String call) {
        calls.add(call);
    }

    public void initSDK(Activity activity, String id, String key, ICommonCallback commonCallback) {
        appId = id;
        callback = commonCallback;
        callback.commonCallFunc(100, 0, "init", null);
    }

    public void openPayLimit() {
        record("pay limit");
    }

    public void loginSDK() {
        logins++;
        Bundle result = new Bundle();
        String uid = appId + "-" + logins;
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        result.putString("uid", uid);
        result.putString("sdk_uid", "qd" + uid);
        result.putString("comsdk_time", time);
        result.putString("comsdk_token", Md5Utils.encodeByMD5(uid + time));
        callback.commonCallFunc(115, 0, "login", result);
    }

    public void checkAntiStatus() {
        Bundle realName = new Bundle();
        realName.putString("user_type", "1");
        realName.putString("datatocp", "{\"anti_exp_switch\":\"0\",\"anti_item_switch\":\"0\",\"anti_tips_switch\":\"1\"}");
        callback.commonCallFunc(5001, 0, "real name", realName);
        Bundle select = new Bundle();
        select.putString("canselect", "1");
        callback.commonCallFunc(2001, 0, "select server", select);
    }

    public void logoutSDK() {
        callback.commonCallFunc(120, 0, "logout", null);
    }

    public void pay(PayData data) {
        record("pay " + data.order + " " + data.price + " " + data.userId);
        if (!paid) {
            Bundle limit = new Bundle();
            limit.putString("type", "1");
            limit.putString("pay_msg", "未支付");
            callback.commonCallFunc(4000, 0, "pay limit", limit);
        }
    }

    public void uploadUserData(UserData data) {
        record("role " + data.type + " " + data.roleId + " " + data.userId);
    }

    public void exitSDK() {
        callback.commonCallFunc(142, 0, "exit", null);
    }

    public void exitGame() {
        record("exit game");
    }

    public void openRealView() {
        record("real name view");
    }

    public void doCallFunc(int function, Object a, Object b, Object c) {
        record("call " + function);
    }

    public void onStart() { record("start"); }
    public void onRestart() { record("restart"); }
    public void onResume() { record("resume"); }
    public void onPause() { record("pause"); }
    public void onStop() { record("stop"); }
    public void onDestroy() { record("destroy"); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
    public void onNewIntent(Intent intent) { }
}
