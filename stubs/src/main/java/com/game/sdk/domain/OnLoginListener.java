// Stand-in for the Yuewan game SDK's OnLoginListener; not the real SDK.
package com.game.sdk.domain;

public interface OnLoginListener {
    void loginSuccess(LogincallBack logincallBack);

    void loginError(LoginErrorMsg errorMsg);
}
