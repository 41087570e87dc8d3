// Stand-in for the Sandglass (Linyou) game SDK's result callback; not the real SDK.
package com.sandglass.game.interf;

import android.os.Bundle;

import com.sandglass.game.model.SGResult;

public abstract class SGCommonResult {
    public abstract void onComplete(SGResult result, Bundle bundle);
}
