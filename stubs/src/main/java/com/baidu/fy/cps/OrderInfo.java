// Stand-in for Baidu's CPS SDK order; not the real SDK.
package com.baidu.fy.cps;

public class OrderInfo {
    private String orderSerial;
    private String iapId;
    private int paymentType;
    private int amount;
    private int virtualAmount;

    public String getOrderSerial() { return orderSerial; }
    public void setOrderSerial(String orderSerial) { this.orderSerial = orderSerial; }
    public void setIapId(String iapId) { this.iapId = iapId; }
    public void setPaymentType(int paymentType) { this.paymentType = paymentType; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setVirtualAmount(int virtualAmount) { this.virtualAmount = virtualAmount; }
}
