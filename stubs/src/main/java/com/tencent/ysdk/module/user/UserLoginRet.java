// Stand-in for YSDK's login result; not the real SDK.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    /** 0 for a signed-in user, else the error. */
    public int flag;
    public int ret;
    /** 1 QQ, 2 WeChat. */
    public int platform;
    public String open_id;
    public String pf;
    public String pf_key;
    public String accessToken;
    public String payToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + ", ret=" + ret + ", platform=" + platform + ", open_id=" + open_id + "}";
    }
}
