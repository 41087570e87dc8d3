// Stand-in for the ShouMeng SDK's OnSDKListener; not the real SDK.
package com.sdklm.listener;

import com.sdklm.entity.CallbackInfo;

public interface OnSDKListener {
    void onInit(int type);

    void onLogin(CallbackInfo info, int type);

    void onLogout(int type);

    void onPay(int type);

    void onExit(int type);
}
