// Stand-in for the YL (ylwl) super SDK's YLAuthCallBack; not the real SDK.
package com.ylwl.supersdk.callback;

public interface YLAuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
