// Stand-in for the Meizu game SDK's float bar; not the real SDK.
package com.meizu.gamesdk.online.core;

import android.app.Activity;

public class MzGameBarPlatform {
    /** True while the bar shows, for tests to read. */
    public boolean shown;

    public MzGameBarPlatform(Activity activity, int position) {
    }

    public void onActivityResume() { }
    public void onActivityPause() { }
    public void onActivityDestroy() { }
    public void showGameBar() { shown = true; }
    public void hideGameBar() { shown = false; }
}
