// Stand-in for the Kaopu super SDK's exit callback; not the real SDK.
package com.kaopu.supersdk.callback;

public interface KPExitCallBack {
    void exitSuccess();
}
