// Stand-in for the CH (蛋蛋) SDK's account switch callback; not the real SDK.
package com.chsdk.api;

public interface SwitchAccountCallBack {
    void finish();
}
