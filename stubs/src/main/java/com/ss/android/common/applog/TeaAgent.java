// Stand-in for Toutiao's AppLog TeaAgent (event tracking); not the real SDK. It keeps what it was
// given for tests to read.
package com.ss.android.common.applog;

import android.content.Context;

public class TeaAgent {
    public static String config;
    public static String userUniqueId;
    public static int resumes;

    public static void init(TeaConfig teaConfig) {
        config = teaConfig.appName + " " + teaConfig.channel + " " + teaConfig.aid;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void onResume(Context context) {
        resumes++;
    }

    public static void onPause(Context context) {
    }
}
