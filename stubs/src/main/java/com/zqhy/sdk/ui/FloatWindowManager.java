// Stand-in for the LeHiHi (zqhy) SDK's float window; not the real SDK. It records its state.
package com.zqhy.sdk.ui;

import android.content.Context;

public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    /** "shown", "hidden" or "destroyed", for tests to read. */
    public String state = "none";

    public static FloatWindowManager getInstance(Context context) {
        return INSTANCE;
    }

    public void showFloat() {
        state = "shown";
    }

    public void hideFloat() {
        state = "hidden";
    }

    public void destroyFloat() {
        state = "destroyed";
    }
}
