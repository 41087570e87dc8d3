// Stand-in for the Xiaomi push SDK's log switch; not the real SDK.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    public static void setLogger(Context context, LoggerInterface logger) {
        logger.log("logger set");
    }
}
