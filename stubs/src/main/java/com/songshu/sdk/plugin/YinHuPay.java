// Stand-in for the YinHu (songshu) SDK's pay plug-in; not the real SDK. Pay answers not paid
// (code 11) unless a test has called setPaid(true).
package com.songshu.sdk.plugin;

import com.songshu.sdk.YHPayParams;
import com.songshu.sdk.YHSDK;

public class YinHuPay {
    private static final YinHuPay INSTANCE = new YinHuPay();
    private static boolean paid;

    public YHPayParams lastPay;

    public static YinHuPay getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void pay(YHPayParams params) {
        lastPay = params;
        // Answers at once, with no payment page, unlike the real SDK.
        YHSDK.getInstance().getListener().onResult(paid ? 10 : 11, paid ? "paid" : "not paid");
    }
}
