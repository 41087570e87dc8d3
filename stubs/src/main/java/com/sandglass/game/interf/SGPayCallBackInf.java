// Stand-in for the Sandglass (Linyou) game SDK's pay callback; not the real SDK.
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

public interface SGPayCallBackInf {
    void onPay(SGResult result);
}
