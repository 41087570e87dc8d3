// Stand-in for the HMS agent's handler; not the real SDK.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int code);
}
