// Stand-in for the Deepsea (921game) SDK's pay callback; not the real SDK.
package com.deepsea.sdk.callback;

public interface PayCallback {
    void onPaySuccess(int statusCode, String message);

    void onPayFailed(int statusCode, String message);

    void onPayError(String errMsg);
}
