// Stand-in for the Jinli (Gionee) game SDK's exit dialog callback; not the real SDK.
package com.gionee.gameservice.ui;

public interface QuitGameCallback {
    void onQuit();

    void onCancel();
}
