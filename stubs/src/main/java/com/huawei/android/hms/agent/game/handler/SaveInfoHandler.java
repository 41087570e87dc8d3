// Stand-in for the HMS agent's handler; not the real SDK.
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {
    void onResult(int statusCode);
}
