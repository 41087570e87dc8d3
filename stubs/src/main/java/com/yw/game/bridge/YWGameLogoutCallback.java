// Stand-in for the YW game SDK's YWGameLogoutCallback; not the real SDK.
package com.yw.game.bridge;

public interface YWGameLogoutCallback {
    void logoutError(String errorCodes);

    void logoutCanceled();

    void logoutSuccessed();
}
