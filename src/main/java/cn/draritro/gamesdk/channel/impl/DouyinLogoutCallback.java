/*
 * Holds a reference to DouyinChannel and implements the SDK logout callback with empty success and
 * failure handlers, so neither outcome reaches the game callback.
 */
package cn.draritro.gamesdk.channel.impl;

import com.ss.union.gamecommon.netlib.HttpException;
import com.ss.union.login.sdk.LogoutCallback;

class DouyinLogoutCallback implements LogoutCallback {
    final DouyinChannel channel;

    DouyinLogoutCallback(DouyinChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(HttpException e) {
    }
}
