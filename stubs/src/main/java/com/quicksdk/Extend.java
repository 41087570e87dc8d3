// Stand-in for the QuickSDK's Extend; not the real SDK. It supports no extra function.
package com.quicksdk;

import android.app.Activity;

public class Extend {
    private static final Extend INSTANCE = new Extend();
    /** The store's channel type this package was built for. */
    public static final int CHANNEL_TYPE = 9;

    public static Extend getInstance() {
        return INSTANCE;
    }

    public boolean isFunctionSupported(int function) {
        return false;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack, Object... params) {
        callBack.onFailed("function " + function + " not supported");
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
