// Stand-in for the iQiyi (PPS) game platform SDK's init listener; not the real SDK.
package com.iqiyi.sdk.listener;

public interface GamePlatformInitListener {
    void onSuccess();

    void onFail(String error);
}
