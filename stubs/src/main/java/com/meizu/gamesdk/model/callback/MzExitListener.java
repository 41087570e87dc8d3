// Stand-in for the Meizu game SDK's callback; not the real SDK.
package com.meizu.gamesdk.model.callback;

public interface MzExitListener {
    void callback(int code, String msg);
}
