// Stand-in for the QuickSDK's Sdk (init, exit, lifecycle); not the real SDK. Init succeeds when
// given an app code and key; the exit dialog answers "quit".
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();
    /** Lifecycle calls received, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    String appCode;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        appCode = productCode;
        // Only a null code or key fails here, and the notifier is called at once, before init
        // returns.
        if (productCode == null || productKey == null) {
            QuickSDK.getInstance().initNotifier.onFailed("no product code or key", "");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        // No dialog is shown here; the real SDK shows the channel's exit dialog before reporting
        // the result.
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
        calls.add("create");
    }

    public void onStart(Activity activity) {
        calls.add("start");
    }

    public void onRestart(Activity activity) {
        calls.add("restart");
    }

    public void onResume(Activity activity) {
        calls.add("resume");
    }

    public void onPause(Activity activity) {
        calls.add("pause");
    }

    public void onStop(Activity activity) {
        calls.add("stop");
    }

    public void onDestroy(Activity activity) {
        calls.add("destroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
