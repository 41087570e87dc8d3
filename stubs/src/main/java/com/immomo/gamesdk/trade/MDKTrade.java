// Stand-in for the Momo game SDK's pay api; not the real SDK. Pay answers failed (not paid)
// unless a test has called setPaid(true).
package com.immomo.gamesdk.trade;

import android.app.Activity;
import android.content.Intent;

import com.immomo.gamesdk.exception.MDKException;

public class MDKTrade {
    private static final MDKTrade INSTANCE = new MDKTrade();
    private static boolean paid;
    /** The last pay, for tests to read. */
    public String lastPay;

    public static MDKTrade getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Answers at once from the setPaid flag and shows no pay page.
     */
    public void gotoPay(String productId, String orderId, MDKTradeType type, TradeIntentCallBack callBack,
                        Activity activity) throws MDKException {
        lastPay = productId + " " + orderId + " " + type;
        if (paid) {
            callBack.doSuccess(0, new Intent().putExtra("orderId", orderId), activity);
        } else {
            callBack.doFail(-1, "not paid", activity);
        }
    }
}
