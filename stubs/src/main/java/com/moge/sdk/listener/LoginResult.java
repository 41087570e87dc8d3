// Stand-in for the Moge (Leyou) SDK's login result; not the real SDK.
package com.moge.sdk.listener;

public class LoginResult {
    public String username;
    public String logintime;
    public String memkey;
}
