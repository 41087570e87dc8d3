// Stand-in for the YL (ylwl) super SDK's YLPayCallBack; not the real SDK.
package com.ylwl.supersdk.callback;

public interface YLPayCallBack {
    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();

    void onPayChecking();
}
