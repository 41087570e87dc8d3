// Stand-in for the OPPO game SDK's app utility; not the real SDK. The process is not ended here.
package com.nearme.game.sdk.common.util;

import android.app.Activity;

public class AppUtil {
    public static void exitGameProcess(Activity activity) {
        activity.finish();
    }
}
