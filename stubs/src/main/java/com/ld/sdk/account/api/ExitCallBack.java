// Stand-in for the LD (Leidian) SDK's exit callback; not the real SDK.
package com.ld.sdk.account.api;

public interface ExitCallBack {
    void onFinish(int code, String msg);
}
