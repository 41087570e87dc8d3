// Stand-in for the Yuewan game SDK's pay result; not the real SDK.
package com.game.sdk.domain;

public class PayResult {
    private final int resultCode;
    private final String msg;

    public PayResult(int resultCode, String msg) {
        this.resultCode = resultCode;
        this.msg = msg;
    }

    public int getResultCode() { return resultCode; }
    public String getMsg() { return msg; }
}
