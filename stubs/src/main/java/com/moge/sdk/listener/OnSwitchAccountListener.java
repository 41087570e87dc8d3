// Stand-in for the Moge (Leyou) SDK's account-switch listener; not the real SDK.
package com.moge.sdk.listener;

public interface OnSwitchAccountListener {
    void onSuccess(LoginResult result);

    void onFailure(int code, String msg);

    void onCancel();
}
