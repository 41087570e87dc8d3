// Stand-in for the Xmw SDK; not the real SDK. Sign-in answers an authorization code made from the
// package name and a count of logins; pay answers not paid unless a test has called setPaid(true);
// the exit dialog answers quit.
package com.xmwsdk.control;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.model.GameRoleInfo;
import com.xmwsdk.model.PayInfo;

public class XmwMatrix {
    private static final XmwMatrix INSTANCE = new XmwMatrix();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    public PayInfo lastPay;
    private String packageName;
    private int logins;

    public static XmwMatrix getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initxmw(Activity activity, XmwIDispatcherCallback callback, boolean landScape) {
        packageName = activity.getPackageName();
        callback.onFinished(0, "init");
    }

    /**
     * Ignores the callback here, so no account switch is ever reported; the Xmw SDK keeps it to
     * report account switches.
     */
    public void setChangeUserCallBack(XmwIDispatcherCallback callback) {
    }

    public void invokeLogin(Activity activity, XmwIDispatcherCallback callback, boolean landScape) {
        logins++;
        callback.onFinished(0, "{\"authorization_code\":\"" + packageName + "-" + logins + "\"}");
    }

    public void invokePay(Activity activity, XmwIDispatcherCallback callback, PayInfo payInfo) {
        lastPay = payInfo;
        callback.onFinished(paid ? 0 : 2, paid ? "paid" : "not paid");
    }

    public void exitAndChangeXMW(Activity activity, XmwIDispatcherCallback callback) {
        callback.onFinished(0, "exit");
    }

    public void setGameRole(GameRoleInfo role) {
        calls.add("role " + role.serverid + " " + role.accountid + " " + role.rolelv);
    }

    public void upDataRole(GameRoleInfo role) {
        calls.add("uprole " + role.serverid + " " + role.accountid + " " + role.rolelv);
    }

    public void showXMWFloating() {
        calls.add("float show");
    }

    public void dismissXMWFloating() {
        calls.add("float hide");
    }

    public void closeXmw(Activity activity) {
        calls.add("close");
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
