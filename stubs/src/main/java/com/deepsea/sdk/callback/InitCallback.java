// Stand-in for the Deepsea (921game) SDK's init callback; not the real SDK.
package com.deepsea.sdk.callback;

public interface InitCallback {
    void onInitSuccess(int initResult, String msg);

    void onInitFailed(int initResult, String message);

    void onInitError(String msg);
}
