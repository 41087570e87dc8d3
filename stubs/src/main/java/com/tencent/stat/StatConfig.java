// Stand-in for Tencent MTA's StatConfig (the statistics SDK YSDK games report to); not the real SDK.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    public static String appKey;
    public static boolean debug;
    public static boolean autoExceptionCaught;
    public static StatReportStrategy sendStrategy;

    public static void setAppKey(Context context, String key) {
        appKey = key;
    }

    public static void setDebugEnable(boolean enable) {
        debug = enable;
    }

    public static void setAutoExceptionCaught(boolean enable) {
        autoExceptionCaught = enable;
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        sendStrategy = strategy;
    }
}
