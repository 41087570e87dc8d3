// Stand-in for the Sogou game SDK's LoginListener; not the real SDK.
package com.sogou.game.common.callback;

import com.sogou.game.user.UserInfo;

public interface LoginListener {
    void loginSuccess(int resultCode, UserInfo userInfo);

    void loginFail(int stateCode, String reason);
}
