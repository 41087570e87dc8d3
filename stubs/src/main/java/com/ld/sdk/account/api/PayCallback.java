// Stand-in for the LD (Leidian) SDK's pay callback; not the real SDK.
package com.ld.sdk.account.api;

public interface PayCallback {
    void callback(int code, String orderId, String amount, String productId, String msg);
}
