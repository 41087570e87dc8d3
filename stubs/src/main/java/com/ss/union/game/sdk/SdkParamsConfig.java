// Stand-in for the Douyin (ss.union) game SDK's settings; not the real SDK.
package com.ss.union.game.sdk;

public class SdkParamsConfig {
    public final String clientKey;
    public final String payKey;
    public final String douYinClientKey;

    SdkParamsConfig(Builder builder) {
        clientKey = builder.clientKey;
        payKey = builder.payKey;
        douYinClientKey = builder.douYinClientKey;
    }

    public static class Builder {
        private String clientKey;
        private String payKey;
        private String douYinClientKey;

        public Builder buildClientKeyForOne(String key) {
            clientKey = key;
            return this;
        }

        public Builder buildPayKeyForOne(String key) {
            payKey = key;
            return this;
        }

        public Builder buildClientKeyForDouYin(String key) {
            douYinClientKey = key;
            return this;
        }

        public SdkParamsConfig build() {
            return new SdkParamsConfig(this);
        }
    }
}
