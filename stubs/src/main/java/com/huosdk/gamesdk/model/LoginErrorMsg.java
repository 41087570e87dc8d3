// Stand-in for the Huo (99youhuo, huosdk) game SDK's login error; not the real SDK.
package com.huosdk.gamesdk.model;

public class LoginErrorMsg {
    public int code;
    public String msg;
}
