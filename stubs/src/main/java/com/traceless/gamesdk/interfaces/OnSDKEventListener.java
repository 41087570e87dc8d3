// Stand-in for the 99you (Traceless) game SDK's event listener; not the real SDK.
package com.traceless.gamesdk.interfaces;

import android.os.Bundle;

public interface OnSDKEventListener {
    void onEvent(int eventCode, Bundle extras);
}
