// Stand-in for the Deepsea (921game) SDK's login callback; not the real SDK.
package com.deepsea.sdk.callback;

import com.deepsea.login.LoginResult;

public interface LoginCallback {
    void onLoginSuccess(int statusCode, LoginResult loginResult);

    void onLoginFailed(int statusCode, String message);

    void onLoginError(String msg);
}
