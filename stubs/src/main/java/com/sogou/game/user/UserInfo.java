// Stand-in for the Sogou game SDK's UserInfo; not the real SDK.
package com.sogou.game.user;

public class UserInfo {
    private final long userId;
    private final String sessionKey;

    public UserInfo(long userId, String sessionKey) {
        this.userId = userId;
        this.sessionKey = sessionKey;
    }

    public long getUserId() {
        return userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
