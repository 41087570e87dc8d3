// Stand-in for the YL (ylwl) super SDK's YLLogoutCallBack; not the real SDK.
package com.ylwl.supersdk.callback;

public interface YLLogoutCallBack {
    void onSwitch();

    void onLogout();
}
