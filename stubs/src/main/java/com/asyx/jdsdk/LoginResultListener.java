// Stand-in for the JD game SDK's (asyx jdsdk) login listener; not the real SDK.
package com.asyx.jdsdk;

public interface LoginResultListener {
    void loginFail();

    void loginSuccess(String playerId, String sessionToken);
}
