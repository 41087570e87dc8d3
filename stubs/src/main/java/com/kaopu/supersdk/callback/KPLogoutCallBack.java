// Stand-in for the Kaopu super SDK's logout callback; not the real SDK.
package com.kaopu.supersdk.callback;

public interface KPLogoutCallBack {
    void onLogout(boolean isSuccess);
}
