// Stand-in for the Zhangyue pay SDK; not the real SDK. Pay answers an error (not paid) unless a
// test has called setPaid(true); a paid order has no answer, as the listener has none.
package com.zhangyue.pay;

import android.app.Activity;

public class PayTask {
    private static boolean paid;
    /** The last order paid, for tests to read. */
    public static String lastOrder;

    public PayTask(Activity activity) {
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void pay(String order, PayListener listener) {
        lastOrder = order;
        if (!paid) {
            listener.onPayError(-1, "not paid");
        }
    }
}
