/*
 * Receives the result of the switchUser call made by SogouChannel.reLogin. Success stores the user
 * id and calls handleLoginSuccess with isChange false, so no changed-user flag is set; failure
 * reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import com.sogou.game.common.callback.SwitchUserListener;
import com.sogou.game.user.UserInfo;

    class SogouReLoginListener implements SwitchUserListener {
        final SogouChannel channel;
        SogouReLoginListener(SogouChannel channel) {
            this.channel = channel;
        }
        @Override
        public void switchSuccess(int resultCode, UserInfo userInfo) {
            channel.userId = "" + String.valueOf(userInfo.getUserId());//用户id
            channel.handleLoginSuccess(userInfo, false);
        }
        @Override
        public void switchFail(int resultCode, String msg) {
            channel.callback.onLoginFail(-1);
        }
    }
