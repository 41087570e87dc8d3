// Stand-in for the szmy QQ5 game SDK's account-switch callback; not the real SDK.
package com.qq5sdk.api;

public interface SwitchAccountCallBack {
    void finish();
}
