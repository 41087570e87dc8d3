// Stand-in for the CH (蛋蛋) SDK's init callback; not the real SDK.
package com.chsdk.api;

public interface InitCallBack {
    void initFinished(boolean isSuccess);

    void updateDialogClosed();

    void exit();
}
