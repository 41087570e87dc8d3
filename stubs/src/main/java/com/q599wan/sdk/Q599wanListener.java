// Stand-in for the Q599wan SDK's listener; not the real SDK.
package com.q599wan.sdk;

import com.q599wan.sdk.inner.base.LoginResult;

public abstract class Q599wanListener {
    public abstract void onResult(int code, String msg);

    public abstract void onInit();

    public abstract void onLoginResult(LoginResult loginResult);

    public abstract void onLogout();

    public abstract void onIDVerification();

    public abstract void onPayResult(String msg);

    public abstract void onEnterGameResult();
}
