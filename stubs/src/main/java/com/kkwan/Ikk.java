// Stand-in for the Kuyou (kkwan) SDK (Ikk); not the real SDK. Sign-in makes a user from the app's
// package name and a count of logins; pay answers not paid unless a test has called setPaid(true).
package com.kkwan;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.kkwan.constants.ParamKeys;
import com.kkwan.constants.RetCode;
import com.kkwan.constants.ToolBarPos;
import com.kkwan.inter.IAPICallback;

public class Ikk {
    private static final Ikk INSTANCE = new Ikk();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private IAPICallback callback;
    private String appName;
    private int logins;

    public static Ikk getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, IAPICallback callback) {
        this.callback = callback;
        this.appName = activity.getPackageName();
        callback.OnComplete(RetCode.INIT_SUCCESS, new HashMap<ParamKeys, String>());
    }

    public void showLogin(HashMap<ParamKeys, String> params) {
        logins++;
        HashMap<ParamKeys, String> result = new HashMap<ParamKeys, String>();
        result.put(ParamKeys.UID, appName + "-" + logins);
        result.put(ParamKeys.TOKEN, "token-" + appName + "-" + logins);
        callback.OnComplete(RetCode.LOGIN_SUCCESS, result);
    }

    /** Also what the SDK's tool bar does when the player logs out there. */
    public void logout() {
        calls.add("logout");
        callback.OnComplete(RetCode.LOGOUT_SUCCESS, new HashMap<ParamKeys, String>());
    }

    public void pay(HashMap<ParamKeys, String> params) {
        calls.add("pay " + params.get(ParamKeys.PAY_MONEY) + " " + params.get(ParamKeys.ORDER_ID) + " "
                + params.get(ParamKeys.USER_ID));
        callback.OnComplete(paid ? RetCode.PAY_SUCCESS : RetCode.PAY_CANCEL, new HashMap<ParamKeys, String>());
    }

    public void sendGameData(ParamKeys type, HashMap<ParamKeys, String> params) {
        calls.add(type + " " + params.get(ParamKeys.USER_ID) + " " + params.get(ParamKeys.LEVEL));
    }

    public boolean isSupportToolBar() {
        return true;
    }

    public void showToolBar(ToolBarPos pos) {
        calls.add("toolbar " + pos);
    }

    public void hideToolBar() {
        calls.add("toolbar hidden");
    }

    public void onStart() {
        calls.add("start");
    }

    public void onRestart() {
        calls.add("restart");
    }

    public void onResume() {
        calls.add("resume");
    }

    public void onPause() {
        calls.add("pause");
    }

    public void onStop() {
        calls.add("stop");
    }

    public void onDestroy() {
        calls.add("destroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
