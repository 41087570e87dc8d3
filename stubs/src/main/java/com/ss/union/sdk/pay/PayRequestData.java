// Stand-in for the Douyin (ss.union) game SDK's pay request; not the real SDK.
package com.ss.union.sdk.pay;

public class PayRequestData {
    public final String orderId;
    public final String desc;
    public final int amount;

    public PayRequestData(String orderId, String desc, int amount) {
        this.orderId = orderId;
        this.desc = desc;
        this.amount = amount;
    }
}
