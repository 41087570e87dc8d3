// Stand-in for the Huo (99youhuo, huosdk) game SDK's login listener; not the real SDK.
package com.huosdk.gamesdk.listener;

import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;

public interface OnLoginListener {
    void loginSuccess(LogincallBack result);

    void loginError(LoginErrorMsg errorMessage);
}
