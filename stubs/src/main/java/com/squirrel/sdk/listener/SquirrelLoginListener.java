// Stand-in for the Squirrel SDK's SquirrelLoginListener; not the real SDK.
package com.squirrel.sdk.listener;

import com.sdk.model.LoginResponse;

public interface SquirrelLoginListener {
    void onLoginSuccess(LoginResponse response);

    void onLoginFailure(String msg);
}
