// Stand-in for the Deepsea (921game) SDK's logout callback; not the real SDK.
package com.deepsea.sdk.callback;

public interface LogoutCallback {
    void onLogoutSuccess();

    void onLogoutFailed();
}
