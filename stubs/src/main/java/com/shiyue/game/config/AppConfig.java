// Stand-in for the Shiyue game SDK's AppConfig; not the real SDK.
package com.shiyue.game.config;

public class AppConfig {
    /** The account signed in last. */
    public static String Account_id;
    public static int IsLogin;
    public static int IfService;
}
