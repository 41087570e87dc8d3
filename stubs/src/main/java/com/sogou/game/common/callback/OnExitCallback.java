// Stand-in for the Sogou game SDK's OnExitCallback; not the real SDK.
package com.sogou.game.common.callback;

public interface OnExitCallback {
    void onCompleted();
}
