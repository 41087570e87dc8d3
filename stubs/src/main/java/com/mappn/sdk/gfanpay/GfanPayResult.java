// Stand-in for the Gfan (mappn) SDK's pay result; not the real SDK.
package com.mappn.sdk.gfanpay;

public class GfanPayResult {
    public enum StatusCode {
        Success, Failure
    }

    private final StatusCode statusCode;
    private final String tag;

    public GfanPayResult(StatusCode statusCode, String tag) {
        this.statusCode = statusCode;
        this.tag = tag;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getTag() {
        return tag;
    }
}
