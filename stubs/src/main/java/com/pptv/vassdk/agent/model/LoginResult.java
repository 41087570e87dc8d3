// Stand-in for the PPTV game SDK's login result; not the real SDK.
package com.pptv.vassdk.agent.model;

public class LoginResult {
    private final String userId;
    private final String bindUsrName;

    public LoginResult(String userId, String bindUsrName) {
        this.userId = userId;
        this.bindUsrName = bindUsrName;
    }

    public String getUserId() {
        return userId;
    }

    public String getBindUsrName() {
        return bindUsrName;
    }
}
