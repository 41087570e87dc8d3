// Stand-in for the BiliBili data collection's exit listener; not the real SDK.
package com.bsgamesdk.android.dc;

public interface ExitCallbackListener {
    void onExit();
}
