// Stand-in for the Sandglass (Linyou) game SDK's report callback; not the real SDK.
package com.sandglass.game.interf;

import com.sandglass.game.model.SGResult;

public interface SGReportDataBackInf {
    void onCallBack(SGResult result);
}
