// Stand-in for the Meizu game SDK's callback; not the real SDK.
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {
    void onPayResult(int code, Bundle bundle, String msg);
}
