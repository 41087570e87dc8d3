// Stand-in for the Squirrel SDK's SquirrelApplication; not the real SDK.
package com.squirrel.sdk;

import android.content.Context;

public class SquirrelApplication {
    static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }
}
