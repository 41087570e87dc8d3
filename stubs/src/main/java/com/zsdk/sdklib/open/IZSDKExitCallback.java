// Stand-in for the ZSDK (zhile) exit callback; not the real SDK.
package com.zsdk.sdklib.open;

public interface IZSDKExitCallback {
    void onCancel();

    void onExit();
}
