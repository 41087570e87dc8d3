// Stand-in for the Lewan (lewanduo) SDK's float icon; not the real SDK. It records its state.
package com.lewanduo.sdk.util;

import android.content.Context;

public class RoundView {
    private static final RoundView INSTANCE = new RoundView();

    /** "shown", "dismissed" or "removed", for tests to read. */
    public String state = "none";

    public static RoundView getInstance(Context context) {
        return INSTANCE;
    }

    public void showRoundView() {
        state = "shown";
    }

    public void dismissRoundView() {
        state = "dismissed";
    }

    public void removeView() {
        state = "removed";
    }
}
