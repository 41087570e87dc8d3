// Stand-in for the Moge (Leyou) SDK's login listener; not the real SDK.
package com.moge.sdk.listener;

public interface OnLoginListener {
    void onLoginSuccess(LoginResult result);

    void onLoginFailure(int code, String msg);
}
