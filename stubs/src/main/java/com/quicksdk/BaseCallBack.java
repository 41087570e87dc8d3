// Stand-in for the QuickSDK's BaseCallBack; not the real SDK.
package com.quicksdk;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
