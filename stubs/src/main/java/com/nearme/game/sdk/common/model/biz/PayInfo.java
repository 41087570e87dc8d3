// Stand-in for the OPPO game SDK's pay request; not the real SDK.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    public final String orderId;
    public final String attach;
    public final int amount;
    public String productDesc;
    public String productName;
    public String callbackUrl;

    public PayInfo(String orderId, String attach, int amount) {
        this.orderId = orderId;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; }
}
