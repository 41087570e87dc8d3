// Stand-in for the Duwan SDK's order; not the real SDK.
package com.duwan.sdk;

public class Order {
    public String title;
    public String cpOrderId;
    public int money;
    public String cpInfo;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setCpInfo(String cpInfo) {
        this.cpInfo = cpInfo;
    }
}
