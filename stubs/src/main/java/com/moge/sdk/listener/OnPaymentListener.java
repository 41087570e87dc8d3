// Stand-in for the Moge (Leyou) SDK's pay listener; not the real SDK.
package com.moge.sdk.listener;

public interface OnPaymentListener {
    void onPaySuccess(PaymentResult result);

    void onPayFailure(int code, String money, String msg);
}
