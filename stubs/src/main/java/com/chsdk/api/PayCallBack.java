// Stand-in for the CH (蛋蛋) SDK's pay callback; not the real SDK.
package com.chsdk.api;

public interface PayCallBack {
    void success(String msg);

    void failed(String msg);
}
