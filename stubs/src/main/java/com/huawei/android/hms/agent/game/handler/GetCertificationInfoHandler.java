// Stand-in for the HMS agent's handler; not the real SDK.
package com.huawei.android.hms.agent.game.handler;

public interface GetCertificationInfoHandler {
    void onResult(int resultCode, Object data);
}
