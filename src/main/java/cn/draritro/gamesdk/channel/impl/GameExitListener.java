/*
 * Exit callback that reports a completed exit, with result code 0, to the channel's ImplCallback.
 */
package cn.draritro.gamesdk.channel.impl;

import com.nearme.game.sdk.callback.GameExitCallback;

class GameExitListener implements GameExitCallback {
    final OppoChannel channel;

    GameExitListener(OppoChannel channel) {
        this.channel = channel;
    }

    @Override
    public void exitGame() {
        channel.callback.exitViewOnFinish(0, "游戏退出");
    }
}
