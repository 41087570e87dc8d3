// Stand-in for the HMS agent's handler; not the real SDK.
package com.huawei.android.hms.agent.common.handler;

public interface CheckUpdateHandler {
    void onResult(int result);
}
