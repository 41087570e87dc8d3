// Stand-in for the Xmw SDK's pay request; not the real SDK.
package com.xmwsdk.model;

public class PayInfo {
    public String purchaseSerial;
    public String amount;
    public String appSubject;
    public String appDescription;
    public String appExt1;
    public String appOrderId;
    public String appUserId;

    public void setPurchase_serial(String purchaseSerial) { this.purchaseSerial = purchaseSerial; }
    public void setAmount(String amount) { this.amount = amount; }
    public void setApp_subject(String appSubject) { this.appSubject = appSubject; }
    public void setApp_description(String appDescription) { this.appDescription = appDescription; }
    public void setApp_ext1(String appExt1) { this.appExt1 = appExt1; }
    public void setApp_order_id(String appOrderId) { this.appOrderId = appOrderId; }
    public void setApp_user_id(String appUserId) { this.appUserId = appUserId; }
}
