// Stand-in for the LeHiHi (zqhy) SDK's account switch callback; not the real SDK.
package com.zqhy.sdk.callback;

public interface ReLoginCallBack {
    void onReLogin();
}
