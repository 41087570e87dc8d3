// Stand-in for the Zhuoyou pay SDK; not the real SDK. Pay answers not paid unless a test has
// called setPaid(true).
package com.zhuoyou.pay.sdk;

import android.app.Activity;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

public class ZYGameManager {
    private static boolean paid;
    /** The last pay parameters, for tests to read. */
    public static PayParams lastPay;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Activity activity, ZYInitListener listener) {
        listener.iniSuccess();
    }

    public static void pay(PayParams params, Activity activity, ZYRechargeListener listener) {
        lastPay = params;
        if (paid) {
            listener.success(params, "支付成功");
        } else {
            listener.fail(params, "支付取消");
        }
    }
}
