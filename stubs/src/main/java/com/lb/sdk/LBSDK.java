// Stand-in for the LB SDK (LBSDK); not the real SDK. It holds what its plug-ins (user, pay, data)
// share: the app it was initialised for, the listener and a record of calls.
package com.lb.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.lb.sdk.listener.ILBSDKListener;

public class LBSDK {
    private static final LBSDK INSTANCE = new LBSDK();

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private ILBSDKListener listener;
    private String appName;

    public static LBSDK getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        appName = activity.getPackageName();
    }

    public String getAppName() {
        return appName;
    }

    public void setSDKListener(ILBSDKListener listener) {
        this.listener = listener;
    }

    public ILBSDKListener getSDKListener() {
        return listener;
    }

    public void onCreate() {
        calls.add("create");
    }

    public void onStart() {
        calls.add("start");
    }

    public void onRestart() {
        calls.add("restart");
    }

    public void onResume() {
        calls.add("resume");
    }

    public void onPause() {
        calls.add("pause");
    }

    public void onStop() {
        calls.add("stop");
    }

    public void onDestroy() {
        calls.add("destroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("result " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
