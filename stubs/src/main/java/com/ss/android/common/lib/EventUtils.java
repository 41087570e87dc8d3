// Stand-in for Toutiao's AppLog EventUtils; not the real SDK.
package com.ss.android.common.lib;

public class EventUtils {
    public static String lastRegister;

    public static void setRegister(String method, boolean success) {
        lastRegister = method + " " + success;
    }
}
