// Stand-in for the GM (99youbb, yyjia) SDK's init listener; not the real SDK.
package com.yyjia.sdk.listener;

public interface InitListener {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
