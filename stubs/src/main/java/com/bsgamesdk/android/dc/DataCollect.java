// Stand-in for the BiliBili data collection; not the real SDK. It records what it is told.
package com.bsgamesdk.android.dc;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.android.data.sdk.domain.model.DataParamsModel;

public class DataCollect {
    private static final DataCollect INSTANCE = new DataCollect();
    /** What data collection was told, for tests to read. */
    public final List<String> calls = new ArrayList<String>();

    public static DataCollect getInstance() {
        return INSTANCE;
    }

    public void dCInit(Activity activity, DataParamsModel params, String appKey, ExitCallbackListener exitListener) {
        calls.add("init " + params);
    }

    public void stop(Activity activity) {
        calls.add("stop");
    }

    public void appOnline(Activity activity) {
        calls.add("online");
    }

    public void appOffline(Activity activity) {
        calls.add("offline");
    }

    public void appDestroy(Activity activity) {
        calls.add("destroy");
    }
}
