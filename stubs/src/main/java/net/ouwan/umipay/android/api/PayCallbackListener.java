// Stand-in for the Umipay SDK's PayCallbackListener; not the real SDK.
package net.ouwan.umipay.android.api;

public interface PayCallbackListener {
    void onPay(int payStatus);
}
