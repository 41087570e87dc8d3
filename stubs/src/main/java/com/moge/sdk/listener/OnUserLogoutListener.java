// Stand-in for the Moge (Leyou) SDK's logout listener; not the real SDK.
package com.moge.sdk.listener;

public interface OnUserLogoutListener {
    void onLogoutSuccess(int code, String msg);

    void onLogoutFailure(int code, String msg);
}
