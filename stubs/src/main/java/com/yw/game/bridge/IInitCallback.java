// Stand-in for the YW game SDK's IInitCallback; not the real SDK.
package com.yw.game.bridge;

public interface IInitCallback {
    void initCompleted(boolean success);
}
