// Stand-in for the HMS pay request; not the real SDK.
package com.huawei.hms.support.api.entity.pay;

public class PayReq {
    public String productName;
    public String productDesc;
    public String merchantId;
    public String applicationID;
    public String amount;
    public String requestId;
    public String country;
    public String currency;
    public int sdkChannel;
    public String urlVer;
    public String merchantName;
    public String serviceCatalog;
    public String extReserved;
    public String sign;

    public String getMerchantId() { return merchantId; }
    public String getApplicationID() { return applicationID; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
    public String getRequestId() { return requestId; }
    public String getAmount() { return amount; }
    /**
     * Always null in this stub, as are getUrl and getExpireTime, since it keeps no field for them.
     */
    public String getPartnerIDs() { return null; }
    public String getCurrency() { return currency; }
    public String getCountry() { return country; }
    public String getUrl() { return null; }
    public String getUrlVer() { return urlVer; }
    public String getExpireTime() { return null; }
    public int getSdkChannel() { return sdkChannel; }
}
