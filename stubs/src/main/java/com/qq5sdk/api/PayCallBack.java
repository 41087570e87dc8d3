// Stand-in for the szmy QQ5 game SDK's pay callback; not the real SDK.
package com.qq5sdk.api;

public interface PayCallBack {
    void failed(String msg);

    void success(String msg);

    void cancel();
}
