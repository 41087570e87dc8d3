// Stand-in for the BiliBili game SDK's account listener; not the real SDK.
package com.bsgamesdk.android.callbacklistener;

public interface AccountCallBackListener {
    void onAccountInvalid();
}
