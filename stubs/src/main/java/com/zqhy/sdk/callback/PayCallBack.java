// Stand-in for the LeHiHi (zqhy) SDK's pay callback; not the real SDK.
package com.zqhy.sdk.callback;

public interface PayCallBack {
    void onPaySuccess(String extendsinfo);

    void onPayFailure(String msg);

    void onPayCancel();
}
