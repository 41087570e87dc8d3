// Stand-in for the Muzhiwan SDK's login callback; not the real SDK.
package com.muzhiwan.sdk.core.callback;

public abstract class MzwLoignCallback {
    public abstract void onResult(int code, String token);
}
