// Stand-in for the Coolpad pay SDK; not the real SDK. The pay page answers through the activity
// result, which the game hands to onPayResult: not paid (-1) unless a test has called
// setPaid(true).
package com.yulong.android.paysdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yulong.android.paysdk.base.IPayResult;
import com.yulong.android.paysdk.base.common.CoolPayResult;
import com.yulong.android.paysdk.base.common.CoolYunAccessInfo;
import com.yulong.android.paysdk.base.common.PayInfo;

public class CoolpayApi {
    private static boolean paid;

    private IPayResult pending;
    /** The last pay request, for tests to read. */
    public PayInfo lastPay;
    public CoolYunAccessInfo lastAccount;
    /** The pay api handed out last, for tests to read. */
    public static CoolpayApi current;

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static CoolpayApi createCoolpayApi(Context context, String appId) {
        current = new CoolpayApi();
        return current;
    }

    public void startPay(Activity activity, PayInfo payInfo, CoolYunAccessInfo accountInfo, IPayResult result,
            int payMode, int payTypes) {
        lastPay = payInfo;
        lastAccount = accountInfo;
        pending = result;
    }

    public void onPayResult(int requestCode, int resultCode, Intent data) {
        if (pending != null) {
            IPayResult result = pending;
            pending = null;
            result.onResult(new CoolPayResult(paid && resultCode == Activity.RESULT_OK ? 0 : -1));
        }
    }
}
