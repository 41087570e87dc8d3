// Stand-in for the Juefeng SDK's login error bean; not the real SDK.
package com.juefeng.sdk.juefengsdk.services.bean;

public class LoginErrorMsg {
    private final int code;
    private final String errorMsg;

    public LoginErrorMsg(int code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
