// Stand-in for the Sandglass (Linyou) game SDK's role callback; not the real SDK.
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

public interface SGRoleOptCallBackInf {
    void onUpgrade(SGResult result);

    void onCreate(SGResult result);
}
