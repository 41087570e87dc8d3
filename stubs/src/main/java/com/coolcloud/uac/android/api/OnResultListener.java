// Stand-in for the Coolpad account SDK's result listener; not the real SDK.
package com.coolcloud.uac.android.api;

import android.os.Bundle;

public interface OnResultListener {
    void onResult(Bundle bundle);

    void onError(ErrInfo errInfo);

    void onCancel();
}
