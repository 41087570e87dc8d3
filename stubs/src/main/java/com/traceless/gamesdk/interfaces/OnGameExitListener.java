// Stand-in for the 99you (Traceless) game SDK's exit listener; not the real SDK.
package com.traceless.gamesdk.interfaces;

public interface OnGameExitListener {
    void onEvent(int action);
}
