// Stand-in for the Yuewan game SDK's role report answer; not the real SDK.
package com.game.sdk.domain;

public class RolecallBack {
    public int code;
    public String msg;
}
