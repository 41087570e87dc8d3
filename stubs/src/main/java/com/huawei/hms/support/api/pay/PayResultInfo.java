// Stand-in for the HMS pay result; not the real SDK.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
    public final String orderID;

    public PayResultInfo(String orderID) {
        this.orderID = orderID;
    }
}
