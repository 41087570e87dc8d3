// Stand-in for the Sandglass (Linyou) game SDK's exit callback; not the real SDK.
package com.sandglass.game.interf;

public interface SGExitCallbackInf {
    void onNo3rdExiterProvide();

    void onExit();
}
