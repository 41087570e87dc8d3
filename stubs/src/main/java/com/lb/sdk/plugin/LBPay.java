// Stand-in for the LB SDK's pay plug-in; not the real SDK. It answers not paid unless a test has
// called setPaid(true).
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.PayParams;
import com.lb.sdk.bean.Response;

public class LBPay {
    private static final LBPay INSTANCE = new LBPay();
    private static boolean paid;

    public static LBPay getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void pay(PayParams params) {
        LBSDK.getInstance().calls.add("pay " + params.price + " " + params.productId + " " + params.attach);
        LBSDK.getInstance().getSDKListener().onPayResult(paid ? new Response(1, "paid") : new Response(-1, "not paid"));
    }
}
