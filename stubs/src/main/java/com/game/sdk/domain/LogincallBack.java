// Stand-in for the Yuewan game SDK's signed-in user; not the real SDK.
package com.game.sdk.domain;

public class LogincallBack {
    public String username;
    public String udtoken;

    @Override
    public String toString() {
        return "username=" + username + " udtoken=" + udtoken;
    }
}
