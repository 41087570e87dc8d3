// Stand-in for the szmy QQ5 game SDK's level callback; not the real SDK.
package com.qq5sdk.api;

public interface UpdateLevelCallBack {
    void success();

    void failed(String msg);
}
