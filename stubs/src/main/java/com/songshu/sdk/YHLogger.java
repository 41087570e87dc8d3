// Stand-in for the YinHu (songshu) SDK's logger; not the real SDK.
package com.songshu.sdk;

public class YHLogger {
    private static final YHLogger INSTANCE = new YHLogger();
    public static boolean DEBUG_MODES = true;

    public static YHLogger getInstance() {
        return INSTANCE;
    }

    public void i(String msg) {
        if (DEBUG_MODES) {
            System.out.println(msg);
        }
    }
}
