// Stand-in for the HMS agent's handler; not the real SDK.
package com.huawei.android.hms.agent.pay.handler;

public interface PayHandler {
    void onResult(int resultCode, Object result);
}
