// Stand-in for the Yuewan game SDK's login error; not the real SDK.
package com.game.sdk.domain;

public class LoginErrorMsg {
    public int code;
    public String msg;
}
