// Stand-in for the Moge (Leyou) SDK's exit listener; not the real SDK.
package com.moge.sdk.listener;

public interface OnExitListener {
    void onSuccess();

    void onFailure();
}
