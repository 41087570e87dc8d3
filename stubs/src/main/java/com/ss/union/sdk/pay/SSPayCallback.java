// Stand-in for the Douyin (ss.union) game SDK's pay callback; not the real SDK.
package com.ss.union.sdk.pay;

public interface SSPayCallback {
    void onPayResult(int errorCode, String errMsg);
}
