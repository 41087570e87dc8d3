// Stand-in for the YW game SDK's YWGameLoginCallback; not the real SDK.
package com.yw.game.bridge;

public interface YWGameLoginCallback {
    void loginResultCallBack(String token);
}
