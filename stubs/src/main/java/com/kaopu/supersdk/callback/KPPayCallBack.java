// Stand-in for the Kaopu super SDK's pay callback; not the real SDK.
package com.kaopu.supersdk.callback;

public interface KPPayCallBack {
    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();
}
