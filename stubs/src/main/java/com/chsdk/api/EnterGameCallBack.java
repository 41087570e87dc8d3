// Stand-in for the CH (蛋蛋) SDK's enter game callback; not the real SDK.
package com.chsdk.api;

public interface EnterGameCallBack {
    void success();

    void exit();
}
