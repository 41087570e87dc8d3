// Stand-in for the BiliBili game SDK's init listener; not the real SDK.
package com.bsgamesdk.android.callbacklistener;

public interface InitCallbackListener {
    void onSuccess();

    void onFailed();
}
