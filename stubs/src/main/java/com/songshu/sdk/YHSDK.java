// Stand-in for the YinHu (songshu) SDK; not the real SDK. It holds the game's listener, which the
// user and pay plug-ins answer through.
package com.songshu.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class YHSDK {
    private static final YHSDK INSTANCE = new YHSDK();

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private IYHActivitySDKListener listener;
    private String appId;

    public static YHSDK getInstance() {
        return INSTANCE;
    }

    public IYHActivitySDKListener getListener() {
        return listener;
    }

    public String getAppId() {
        return appId;
    }

    public void setSDKListener(IYHActivitySDKListener listener) {
        this.listener = listener;
    }

    public void init(Activity activity) {
        appId = activity.getPackageName();
        listener.onResult(1, "init ok");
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
