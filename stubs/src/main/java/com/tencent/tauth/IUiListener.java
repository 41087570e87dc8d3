// Stand-in for QQ's open SDK (Tencent tauth) listener; not the real SDK.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
