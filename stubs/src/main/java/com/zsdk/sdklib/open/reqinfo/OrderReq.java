// Stand-in for the ZSDK (zhile) pay request; not the real SDK.
package com.zsdk.sdklib.open.reqinfo;

public class OrderReq {
    public int amount;
    public String orderId;
    public String goodsName;
    public String goodsDesc;
    public String cpInfo;

    public void setAmount(int amount) { this.amount = amount; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
    public void setGoodsDesc(String goodsDesc) { this.goodsDesc = goodsDesc; }
    public void setCpInfo(String cpInfo) { this.cpInfo = cpInfo; }
}
