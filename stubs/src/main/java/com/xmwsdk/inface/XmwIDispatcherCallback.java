// Stand-in for the Xmw SDK's result callback; not the real SDK.
package com.xmwsdk.inface;

public interface XmwIDispatcherCallback {
    void onFinished(int code, String data);
}
