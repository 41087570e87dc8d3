// Stand-in for the szmy QQ5 game SDK's exit callback; not the real SDK.
package com.qq5sdk.api;

public interface ExitCallBack {
    void exit();
}
