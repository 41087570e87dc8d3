// Stand-in for the iQiyi (PPS) game platform SDK's login listener; not the real SDK.
package com.iqiyi.sdk.listener;

import com.iqiyi.sdk.platform.GameUser;

public interface LoginListener {
    void exitGame();

    void logout();

    void loginResult(int code, GameUser gameUser);

    void changeAccountCancle();
}
