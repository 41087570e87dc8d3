// Stand-in for the Coolpad pay SDK's account token; not the real SDK.
package com.yulong.android.paysdk.base.common;

public class CoolYunAccessInfo {
    public String accessToken;
    public String openId;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
