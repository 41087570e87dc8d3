/*
 * Runs on its own thread after ServerIdCallback gets an answer. It builds the channel's serverId
 * from the looked-up number and enters the game with that id.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

class EnterGameRunnable implements Runnable {
    final ServerIdCallback serverIdCallback;

    EnterGameRunnable(ServerIdCallback serverIdCallback) {
        this.serverIdCallback = serverIdCallback;
    }

    @Override
    public void run() {
        // For example, serverChannelId 12 gives ppsmobile_s12, and PpsChannel.charge later sends
        // that stored value.
        serverIdCallback.channel.serverId = "ppsmobile_s" + serverIdCallback.channel.serverChannelId;
        Logger.d("serverIdPPS = " + serverIdCallback.channel.serverId);
        serverIdCallback.channel.platform.enterGame(serverIdCallback.activity, serverIdCallback.channel.serverId);
    }
}
