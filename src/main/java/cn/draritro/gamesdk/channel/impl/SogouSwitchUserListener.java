/*
 * Listens for account switches made from Sogou's floating menu. A successful switch stores the new
 * user id and calls handleLoginSuccess with isChange true, which marks the shared login info as a
 * changed user. A failed switch is only logged, and nothing is reported to the game.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.sogou.game.common.callback.SwitchUserListener;
import com.sogou.game.user.UserInfo;

    class SogouSwitchUserListener implements SwitchUserListener {
        final SogouChannel channel;
        SogouSwitchUserListener(SogouChannel channel) {
            this.channel = channel;
        }
        @Override
        public void switchSuccess(int resultCode, UserInfo userInfo) {
            Logger.d("sogou flaot switchuser switchSuccess");
            channel.userId = "" + String.valueOf(userInfo.getUserId());//用户id
            channel.handleLoginSuccess(userInfo, true);
        }
        @Override
        public void switchFail(int resultCode, String msg) {
            Logger.d("sogou flaot switchuser switchFail");
        }
    }
