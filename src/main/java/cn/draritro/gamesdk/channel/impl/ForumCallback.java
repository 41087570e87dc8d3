/*
 * Callback for the forum call that only writes the message to the debug log, and the code too on
 * failure; nothing is reported onward.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.nearme.game.sdk.callback.ApiCallback;

final class ForumCallback implements ApiCallback {

    @Override
    public void onSuccess(String msg) {
        Logger.d("callOppoForum onSuccess msg = " + msg);
    }

    @Override
    public void onFailure(String msg, int code) {
        Logger.d("callOppoForum onFailure msg = " + msg + " code = " + code);
    }
}
