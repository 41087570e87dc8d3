// Stand-in for the vivo union SDK's pay request; not the real SDK.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    String appId;
    String cpOrderNo;
    String productPrice;
    String notifyUrl;
    String vivoSignature;
    String extUid;

    public static class Builder {
        private final VivoPayInfo info = new VivoPayInfo();

        public Builder setAppId(String appId) { info.appId = appId; return this; }
        public Builder setCpOrderNo(String cpOrderNo) { info.cpOrderNo = cpOrderNo; return this; }
        public Builder setProductPrice(String price) { info.productPrice = price; return this; }
        /**
         * Ignores its argument here, as does setProductName; the SDK keeps both in the pay
         * request.
         */
        public Builder setProductDes(String des) { return this; }
        public Builder setProductName(String name) { return this; }
        public Builder setNotifyUrl(String notifyUrl) { info.notifyUrl = notifyUrl; return this; }
        public Builder setVivoSignature(String signature) { info.vivoSignature = signature; return this; }
        public Builder setExtUid(String extUid) { info.extUid = extUid; return this; }
        public VivoPayInfo build() { return info; }
    }
}
