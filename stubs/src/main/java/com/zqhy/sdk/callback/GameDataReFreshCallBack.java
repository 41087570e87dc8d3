// Stand-in for the LeHiHi (zqhy) SDK's game data report callback; not the real SDK.
package com.zqhy.sdk.callback;

public interface GameDataReFreshCallBack {
    void reFreshOk();

    void reFreshFailure(String msg);
}
