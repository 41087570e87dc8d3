// Stand-in for Toutiao's AppLog TeaAgent (event tracking); not the real SDK. It keeps what it was
// given for tests to read.
package com.ss.android.common.applog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TeaAgent {
    public static String config;
    public static String userUniqueId;
    /** The lifecycle events it was told of. */
    public static final List<String> events = new ArrayList<String>();

    public static void init(TeaConfig teaConfig) {
        config = teaConfig.appName + " " + teaConfig.channel + " " + teaConfig.aid;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void onResume(Context context) {
        events.add("resume");
    }

    public static void onPause(Context context) {
        events.add("pause");
    }
}
