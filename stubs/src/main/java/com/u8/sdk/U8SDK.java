// Stand-in for the U8 SDK's U8SDK (lifecycle); not the real SDK.
package com.u8.sdk;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class U8SDK {
    private static final U8SDK INSTANCE = new U8SDK();
    /** Lifecycle calls received, for tests to read. */
    public final List<String> calls = new ArrayList<String>();

    public static U8SDK getInstance() {
        return INSTANCE;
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
        calls.add("result " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        calls.add("intent");
    }
}
