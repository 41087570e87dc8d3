// Stand-in for the 99you (Traceless) game SDK's constants; not the real SDK.
package com.traceless.gamesdk.constant;

public class JConstant {
    public static final String USERKEY = "uid";
    public static final String TOKENKEY = "token";
}
