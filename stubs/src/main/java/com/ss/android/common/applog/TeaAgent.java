// Stand-in for the Toutiao app-log (TeaAgent) analytics SDK; not the real SDK.
package com.ss.android.common.applog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class TeaAgent {
    /** The lifecycle events it was told of, for tests to read. */
    public static final List<String> events = new ArrayList<String>();

    public static void onResume(Activity activity) {
        events.add("resume");
    }

    public static void onPause(Activity activity) {
        events.add("pause");
    }
}
