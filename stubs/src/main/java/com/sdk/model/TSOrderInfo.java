// Stand-in for the Squirrel SDK's TSOrderInfo; not the real SDK.
package com.sdk.model;

public class TSOrderInfo {
    public String cpOrderNo;
    public String orderTitle;
    public String orderRemark;
    public String itemCode;
    public String itemName;
    public String itemDesc;
    public int unitPrice;
    public int amount;
    public int totalPrice;
    public String areaCode;
    public String areaName;
    public String roleCode;
    public String roleName;
    public String callBackData;

    public void setCpOrderNo(String cpOrderNo) {
        this.cpOrderNo = cpOrderNo;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setCallBackData(String callBackData) {
        this.callBackData = callBackData;
    }
}
