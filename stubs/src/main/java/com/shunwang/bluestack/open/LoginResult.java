// Stand-in for the BlueStacks game SDK's login result; not the real SDK.
package com.shunwang.bluestack.open;

public class LoginResult {
    private final String guid;
    private final String accessToken;

    public LoginResult(String guid, String accessToken) {
        this.guid = guid;
        this.accessToken = accessToken;
    }

    public String getGuid() {
        return guid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
