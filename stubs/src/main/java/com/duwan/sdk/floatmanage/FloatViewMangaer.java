// Stand-in for the Duwan SDK's float button; not the real SDK.
package com.duwan.sdk.floatmanage;

import android.app.Activity;

public class FloatViewMangaer {
    /** "created", "shown x y" or "removed", for tests to read. */
    public String state;

    public FloatViewMangaer(Activity activity) {
    }

    public void createFloatButton() {
        state = "created";
    }

    public void showFloatButton(int x, int y) {
        state = "shown " + x + " " + y;
    }

    public void removeFloatButton() {
        state = "removed";
    }
}
