// Stand-in for the Juefeng SDK's pay failure bean; not the real SDK.
package com.juefeng.sdk.juefengsdk.services.bean;

public class PayFaildInfo {
    private final String code;
    private final String msg;

    public PayFaildInfo(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
