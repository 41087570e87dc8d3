// Stand-in for the BiliBili game SDK's exit listener; not the real SDK.
package com.bsgamesdk.android.callbacklistener;

public interface ExitCallbackListener {
    void onExit();
}
