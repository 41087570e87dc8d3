// Stand-in for the Muzhiwan SDK's pay callback; not the real SDK.
package com.muzhiwan.sdk.core.callback;

import com.muzhiwan.sdk.service.MzwOrder;

public abstract class MzwPayCallback {
    public abstract void onResult(int code, MzwOrder order);
}
