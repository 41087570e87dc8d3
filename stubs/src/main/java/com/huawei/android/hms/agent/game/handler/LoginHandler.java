// Stand-in for the HMS agent's handler; not the real SDK.
package com.huawei.android.hms.agent.game.handler;

public interface LoginHandler {
    void onResult(int retCode, Object result);

    void onChange();
}
