// Stand-in for the Muzhiwan SDK's init callback; not the real SDK.
package com.muzhiwan.sdk.core.callback;

public interface MzwInitCallback {
    void onResult(int code, String msg);
}
