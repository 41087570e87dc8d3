// Stand-in for the Sogou game SDK's SwitchUserListener; not the real SDK.
package com.sogou.game.common.callback;

import com.sogou.game.user.UserInfo;

public interface SwitchUserListener {
    void switchSuccess(int resultCode, UserInfo userInfo);

    void switchFail(int resultCode, String msg);
}
