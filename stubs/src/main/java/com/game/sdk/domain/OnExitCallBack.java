// Stand-in for the Yuewan game SDK's OnExitCallBack; not the real SDK.
package com.game.sdk.domain;

public interface OnExitCallBack {
    void exit(boolean isExit);
}
