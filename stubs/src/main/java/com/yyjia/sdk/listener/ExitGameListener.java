// Stand-in for the GM (99youbb, yyjia) SDK's exit listener; not the real SDK.
package com.yyjia.sdk.listener;

public interface ExitGameListener {
    void onSuccess();

    void onFailure();

    void onCancel();
}
