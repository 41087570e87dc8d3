// Stand-in for the PPTV game SDK's login listener; not the real SDK.
package com.pptv.vassdk.agent.listener;

import com.pptv.vassdk.agent.model.LoginResult;

public interface LoginListener {
    void onLoginSuccess(LoginResult result);

    void onLoginCancel();
}
