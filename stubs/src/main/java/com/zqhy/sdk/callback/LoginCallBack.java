// Stand-in for the LeHiHi (zqhy) SDK's login callback; not the real SDK.
package com.zqhy.sdk.callback;

public interface LoginCallBack {
    void onLoginSuccess(String uid, String username, String token);

    void onLoginFailure(String msg);

    void onLoginCancel();
}
