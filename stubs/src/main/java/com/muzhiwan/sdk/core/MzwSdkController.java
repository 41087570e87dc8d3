// Stand-in for the Muzhiwan SDK's controller; not the real SDK. Sign-in answers code 1 with a
// token made from the game's package and a count of logins; pay answers 0 (not paid) unless a
// test has called setPaid(true), then 1.
package com.muzhiwan.sdk.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;
import com.muzhiwan.sdk.core.callback.MzwLoignCallback;
import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

public class MzwSdkController {
    private static final MzwSdkController INSTANCE = new MzwSdkController();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private String appId;
    private int logins;

    public static MzwSdkController getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, int screenOrientation, MzwInitCallback callback) {
        appId = activity.getPackageName();
        calls.add("init " + screenOrientation);
        callback.onResult(1, "init ok");
    }

    public void doLogin(MzwLoignCallback callback) {
        logins++;
        callback.onResult(1, "mzw" + Integer.toHexString(appId.hashCode()) + "-" + logins);
    }

    public void doPay(MzwOrder order, MzwPayCallback callback) {
        calls.add("pay " + order.getMoney() + " " + order.getProductname() + " " + order.getExtern());
        callback.onResult(paid ? 1 : 0, order);
    }

    public void destory() {
        calls.add("destroy");
    }
}
