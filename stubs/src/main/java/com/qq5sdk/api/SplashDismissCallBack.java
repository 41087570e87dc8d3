// Stand-in for the szmy QQ5 game SDK's splash callback; not the real SDK.
package com.qq5sdk.api;

public interface SplashDismissCallBack {
    void onDismiss();
}
