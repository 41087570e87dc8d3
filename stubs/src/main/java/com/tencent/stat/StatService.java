// Stand-in for Tencent MTA's StatService; not the real SDK. It only records what it is told.
package com.tencent.stat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatService {
    /** Every report, as "call args", for tests to read. */
    public static final List<String> events = new ArrayList<String>();

    public static boolean startStatService(Context context, String appKey, String version) {
        events.add("start " + appKey + " " + version);
        return true;
    }

    public static void trackCustomBeginEvent(Context context, String event, String... args) {
        events.add("begin " + event + " " + Arrays.toString(args));
    }

    public static void trackCustomEndEvent(Context context, String event, String... args) {
        events.add("end " + event + " " + Arrays.toString(args));
    }

    public static void onResume(Context context) {
        events.add("resume");
    }

    public static void onPause(Context context) {
        events.add("pause");
    }
}
