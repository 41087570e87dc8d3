// Stand-in for the LeHiHi (zqhy) SDK's exit callback; not the real SDK.
package com.zqhy.sdk.callback;

public interface ExitCallBack {
    void onExit();

    void onContinueGame();

    void onCancel();
}
