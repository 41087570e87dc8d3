// Stand-in for the ZSDK (zhile) init callback; not the real SDK.
package com.zsdk.sdklib.open;

public interface IZSDKInitCallback {
    void onInitResponse(int code, String msg);
}
