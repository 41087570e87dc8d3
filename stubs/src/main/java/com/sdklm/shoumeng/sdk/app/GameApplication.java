// Stand-in for the ShouMeng SDK's GameApplication; not the real SDK.
package com.sdklm.shoumeng.sdk.app;

import android.app.Application;

public class GameApplication {
    /** The package of the application that initialised the SDK, or null. */
    public static String packageName;

    public static void init(Application application) {
        packageName = application.getPackageName();
    }
}
