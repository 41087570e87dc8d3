// Stand-in for the vivo union SDK; not the real SDK. Sign-in makes a user from the app id and a
// count of logins; pay answers failed (code 1) unless a test has called setPaid(true) and the
// order carries a signature; the exit dialog answers quit. A paid order whose completion was
// not reported comes back through the order-result handler.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.draritro.tools.encryption.Md5Utils;

public class VivoUnionSDK {
    private static boolean paid;
    private static String appId;
    private static int logins;
    private static VivoAccountCallback accountCallback;
    private static OrderResultEventHandler orderHandler;
    /** What the SDK was handed, one line a call, for tests to read. */
    public static final List<String> calls = new ArrayList<String>();

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void initSdk(Application application, String id, boolean debug) {
        appId = id;
    }

    public static String getChannelInfo(Context context) {
        return "vivo-" + appId;
    }

    public static void registerOrderResultEventHandler(OrderResultEventHandler handler) {
        orderHandler = handler;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        logins++;
        String uid = appId + "-" + logins;
        accountCallback.onVivoAccountLogin("vivo" + logins, uid, Md5Utils.encodeByMD5("token" + uid));
    }

    public static void payV2(Activity activity, VivoPayInfo info, VivoPayCallback callback) {
        calls.add("pay " + info.cpOrderNo + " " + info.productPrice + " " + info.notifyUrl + " " + info.extUid);
        OrderResultInfo result = new OrderResultInfo(info.cpOrderNo, "vivo" + info.cpOrderNo, info.productPrice);
        if (paid && !TextUtils.isEmpty(info.vivoSignature)) {
            callback.onVivoPayResult(0, result);
            orderHandler.process(result);
        } else {
            callback.onVivoPayResult(1, result);
        }
    }

    public static void sendCompleteOrderNotification(OrderResultInfo info) {
        calls.add("complete " + info.getTransNo());
    }

    public static void queryOrderResult(VivoQueryOrderInfo info, QueryOrderCallback callback) {
        calls.add("query " + info.orderNumber + " " + info.sign);
        callback.onResult(0, new OrderResultInfo(info.cpOrderNumber, info.orderNumber, info.orderAmount));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        callback.onExitConfirm();
    }

    public static void reportRoleInfo(VivoRoleInfo info) {
        synchronized (calls) {
            calls.add("role " + info.roleId + " " + info.roleLevel);
        }
    }
}
