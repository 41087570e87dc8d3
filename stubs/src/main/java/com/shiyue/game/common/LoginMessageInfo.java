// Stand-in for the Shiyue game SDK's LoginMessageInfo; not the real SDK.
package com.shiyue.game.common;

public class LoginMessageInfo {
    private final String result;
    private final String userName;
    private final String timestamp;
    private final String token;

    public LoginMessageInfo(String result, String userName, String timestamp, String token) {
        this.result = result;
        this.userName = userName;
        this.timestamp = timestamp;
        this.token = token;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return result;
    }

    public String getUserName() {
        return userName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }
}
