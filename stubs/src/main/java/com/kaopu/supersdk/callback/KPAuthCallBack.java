// Stand-in for the Kaopu super SDK's auth callback; not the real SDK.
package com.kaopu.supersdk.callback;

public interface KPAuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
