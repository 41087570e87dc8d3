/*
 * Sends the SDK's logging to android.util.Log; DEBUG is a public static switch that any code can
 * change while the app runs.
 */
package cn.draritro.gamesdk.base.util;

import android.util.Log;

/**
 * The SDK's log, under the tag "commonsdk". d prints only while DEBUG is on; e always prints.
 */
public class Logger {
    private static final String TAG = "commonsdk";

    public static boolean DEBUG = false;

    public static void d(String msg) {
        if (DEBUG) {
            // String.valueOf turns a null message into the text "null", so Log is never handed
            // null.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        d(String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            // A null tag falls back to commonsdk, so callers may leave out their own.
            Log.d(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
