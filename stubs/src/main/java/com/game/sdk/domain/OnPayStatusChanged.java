// Stand-in for the Yuewan game SDK's OnPayStatusChanged; not the real SDK.
package com.game.sdk.domain;

public interface OnPayStatusChanged {
    void onPayStatusChanged(PayResult payResult);
}
