// Stand-in for the Yixin pay SDK; not the real SDK. Pay answers not paid (-1) unless a test has
// called setPaid(true).
package im.yixin.paysdk.api;

import android.app.Activity;

public class YXPayApi {
    private static boolean paid;
    /** The last trade paid, for tests to read. */
    public static YXTrade lastTrade;
    private final YXPayDelegate delegate;

    public YXPayApi(Activity activity, YXPayDelegate delegate) {
        this.delegate = delegate;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void pay(YXTrade trade) {
        lastTrade = trade;
        delegate.onTradeComplete(paid ? 0 : -1);
    }
}
