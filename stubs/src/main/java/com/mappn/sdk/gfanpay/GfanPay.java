// Stand-in for the Gfan (mappn) SDK's pay; not the real SDK.
package com.mappn.sdk.gfanpay;

public class GfanPay {
    public interface Listener {
        void onComplete(GfanPayResult result);
    }
}
