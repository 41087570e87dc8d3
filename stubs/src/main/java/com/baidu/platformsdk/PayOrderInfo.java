// Stand-in for the Baidu platform SDK's pay order; not the real SDK.
package com.baidu.platformsdk;

public class PayOrderInfo {
    private String cooperatorOrderSerial;
    private String productName;
    private long totalPriceCent;
    private int ratio;
    private String extInfo;
    private String cpUid;

    public String getCooperatorOrderSerial() { return cooperatorOrderSerial; }
    public void setCooperatorOrderSerial(String serial) { this.cooperatorOrderSerial = serial; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public long getTotalPriceCent() { return totalPriceCent; }
    public void setTotalPriceCent(long totalPriceCent) { this.totalPriceCent = totalPriceCent; }
    public int getRatio() { return ratio; }
    public void setRatio(int ratio) { this.ratio = ratio; }
    public String getExtInfo() { return extInfo; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public String getCpUid() { return cpUid; }
    public void setCpUid(String cpUid) { this.cpUid = cpUid; }
}
