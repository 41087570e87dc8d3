// Stand-in for the CH (蛋蛋) SDK's exit callback; not the real SDK.
package com.chsdk.api;

public interface ExitCallBack {
    void exit();
}
