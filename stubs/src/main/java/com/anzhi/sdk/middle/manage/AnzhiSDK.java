// Stand-in for the Anzhi SDK; not the real SDK. Every answer goes through the one GameCallBack with
// the SDK's event codes: 3 init, 0 login, 2 pay, 4 quit. Sign-in answers at once with a token made
// from the app key and a count of logins; pay answers not paid unless a test has called
// setPaid(true); the exit dialog answers quit.
package com.anzhi.sdk.middle.manage;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnzhiSDK {
    private static final AnzhiSDK INSTANCE = new AnzhiSDK();
    private static boolean paid;

    private GameCallBack callBack;
    private String appKey;
    private int logins;
    /** What the SDK was told (pay tokens, role data, pop and lifecycle calls), for tests to read. */
    public final List<String> calls = new ArrayList<String>();

    public static AnzhiSDK getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private void record(String call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    private static String json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public void init(Activity activity, String appKey, String appSecret, GameCallBack gameCallBack) {
        this.appKey = appKey;
        callBack = gameCallBack;
        callBack.callBack(3, json("code", 200));
    }

    public void login(Activity activity) {
        logins++;
        callBack.callBack(0, json("code", 200, "cptoken", "anzhi-" + appKey.hashCode() + "-" + logins,
                "deviceId", "device" + logins));
    }

    public void pay(String token, String deviceId) {
        record("pay " + token + " " + deviceId);
        callBack.callBack(2, json("payStatus", paid ? 1 : 2));
    }

    public void exitGame(Activity activity) {
        callBack.callBack(4, json("code", 200));
    }

    public void subGameInfo(String data) {
        record("role " + data);
    }

    public void addPop(Activity activity) {
        record("addPop");
    }

    public void setPopVisible(Activity activity, boolean visible) {
        record("pop " + visible);
    }

    public void onResumeInvoked() {
        record("onResume");
    }

    public void onPauseInvoked() {
        record("onPause");
    }

    public void onStartInvoked() {
        record("onStart");
    }

    public void onStopInvoked() {
        record("onStop");
    }

    public void onNewIntentInvoked(Intent intent) {
        record("onNewIntent");
    }

    public void onDestoryInvoked() {
        record("onDestroy");
    }
}
