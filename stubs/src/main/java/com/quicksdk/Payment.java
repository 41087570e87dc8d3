// Stand-in for the QuickSDK's Payment; not the real SDK. Pay answers failed unless a test has
// called setPaid(true).
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();
    private static boolean paid;
    /** The last order handed to pay. */
    public OrderInfo lastOrder;

    public static Payment getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        lastOrder = orderInfo;
        if (paid) {
            QuickSDK.getInstance().payNotifier.onSuccess(orderInfo.getCpOrderID(), "T" + orderInfo.getCpOrderID(), "paid");
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "not paid", "");
        }
    }
}
