// Stand-in for the YL (ylwl) super SDK's YLExitCallBack; not the real SDK.
package com.ylwl.supersdk.callback;

public interface YLExitCallBack {
    void onExit();
}
