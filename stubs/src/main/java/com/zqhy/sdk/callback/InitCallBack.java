// Stand-in for the LeHiHi (zqhy) SDK's init callback; not the real SDK.
package com.zqhy.sdk.callback;

public interface InitCallBack {
    void onInitSuccess();

    void onInitFailure(String error);
}
