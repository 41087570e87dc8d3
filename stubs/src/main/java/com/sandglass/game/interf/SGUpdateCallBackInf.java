// Stand-in for the Sandglass (Linyou) game SDK's update callback; not the real SDK.
package com.sandglass.game.interf;

import com.sandglass.game.model.UpdateInfo;

public interface SGUpdateCallBackInf {
    void onResult(UpdateInfo info);
}
