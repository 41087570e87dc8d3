// Stand-in for the 99you (Traceless) game SDK's init listener; not the real SDK.
package com.traceless.gamesdk.interfaces;

public interface OnInitSdkListener {
    void onEvent(int code, int eventCode);
}
