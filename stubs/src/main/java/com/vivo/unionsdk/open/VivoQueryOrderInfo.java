// Stand-in for the vivo union SDK's order query; not the real SDK.
package com.vivo.unionsdk.open;

public class VivoQueryOrderInfo {
    String sign;
    String cpOrderNumber;
    String orderNumber;
    String orderAmount;

    public static class Builder {
        private final VivoQueryOrderInfo info = new VivoQueryOrderInfo();

        public Builder(String sign) { info.sign = sign; }
        /**
         * Ignores its argument here, as does cpId; the SDK keeps both in the query.
         */
        public Builder appId(String appId) { return this; }
        public Builder cpId(String cpId) { return this; }
        public Builder cpOrderNumber(String number) { info.cpOrderNumber = number; return this; }
        public Builder orderNumber(String number) { info.orderNumber = number; return this; }
        public Builder orderAmount(String amount) { info.orderAmount = amount; return this; }
        public VivoQueryOrderInfo build() { return info; }
    }
}
