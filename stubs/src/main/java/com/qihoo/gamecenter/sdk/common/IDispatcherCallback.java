// Stand-in for the 360 game SDK's callback; not the real SDK.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
    void onFinished(String data);
}
