// Stand-in for the Shiyue game SDK's LoginInfo; not the real SDK.
package com.shiyue.game.user;

public class LoginInfo {
    private String oritation;

    public String getOritation() {
        return oritation;
    }

    public void setOritation(String oritation) {
        this.oritation = oritation;
    }

    @Override
    public String toString() {
        return "LoginInfo{oritation=" + oritation + "}";
    }
}
