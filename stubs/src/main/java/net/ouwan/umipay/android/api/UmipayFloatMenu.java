// Stand-in for the Umipay SDK's UmipayFloatMenu; not the real SDK.
package net.ouwan.umipay.android.api;

import android.app.Activity;

public class UmipayFloatMenu {
    private static final UmipayFloatMenu INSTANCE = new UmipayFloatMenu();
    /** "created", "shown", "hidden" or "cancelled". */
    public String state;

    public static UmipayFloatMenu getInstance() {
        return INSTANCE;
    }

    public void create(Activity activity) {
        state = "created";
    }

    public void show(Activity activity) {
        state = "shown";
    }

    public void hide(Activity activity) {
        state = "hidden";
    }

    public void cancel(Activity activity) {
        state = "cancelled";
    }
}
