// Stand-in for the Coolpad pay SDK's pay info; not the real SDK.
package com.yulong.android.paysdk.base.common;

public class PayInfo {
    public int price;
    public String appId;
    public String payKey;
    public String cpPrivate;
    public String name;
    public int point;
    public int quantity;
    public String cpOrder;

    public void setPrice(int price) {
        this.price = price;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public void setCpPrivate(String cpPrivate) {
        this.cpPrivate = cpPrivate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setCpOrder(String cpOrder) {
        this.cpOrder = cpOrder;
    }
}
