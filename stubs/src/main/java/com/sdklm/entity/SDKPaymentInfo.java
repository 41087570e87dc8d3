// Stand-in for the ShouMeng SDK's SDKPaymentInfo; not the real SDK.
package com.sdklm.entity;

public class SDKPaymentInfo {
    public String cpOrderId;
    public String gameGold;
    public int money;
    public int rate;
    public int payType;
    public String productName;
    public String roleId;
    public String roleName;
    public String extStr;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setGameGold(String gameGold) {
        this.gameGold = gameGold;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setExtStr(String extStr) {
        this.extStr = extStr;
    }
}
