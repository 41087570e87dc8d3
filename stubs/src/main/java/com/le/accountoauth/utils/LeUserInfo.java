// Stand-in for the Letv account SDK's signed-in user; not the real SDK.
package com.le.accountoauth.utils;

public class LeUserInfo {
    private final String userId;
    private final String userName;
    private final String accessToken;

    public LeUserInfo(String userId, String userName, String accessToken) {
        this.userId = userId;
        this.userName = userName;
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
