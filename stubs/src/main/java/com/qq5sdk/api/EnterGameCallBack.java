// Stand-in for the szmy QQ5 game SDK's enter-game callback; not the real SDK.
package com.qq5sdk.api;

public interface EnterGameCallBack {
    void success();

    void failed(String msg);
}
