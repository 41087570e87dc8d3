// Stand-in for the Xiaomi game SDK's purchase; not the real SDK.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
    private String cpOrderId;
    private String cpUserInfo;
    private int amount;

    public String getCpOrderId() { return cpOrderId; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public String getCpUserInfo() { return cpUserInfo; }
    public void setCpUserInfo(String cpUserInfo) { this.cpUserInfo = cpUserInfo; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
}
