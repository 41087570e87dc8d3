/*
 * Handles a normal Sogou login. Success stores the user id as a string and calls
 * handleLoginSuccess as a non-switch login; failure reports -1 and ignores the SDK's code and
 * reason.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.sogou.game.common.callback.LoginListener;
import com.sogou.game.user.UserInfo;

class SogouLoginListener implements LoginListener {
        final SogouChannel channel;
        SogouLoginListener(SogouChannel channel) {
            this.channel = channel;
        }

        @Override
        public void loginSuccess(int resultCode, UserInfo userInfo) {
            Logger.d("sogou login loginSuccess");
            channel.userId = "" + String.valueOf(userInfo.getUserId());//用户id
            channel.handleLoginSuccess(userInfo, false);
        }
        @Override
        public void loginFail(int stateCode, String reason) {
            channel.callback.onLoginFail(-1);
        }
    }
