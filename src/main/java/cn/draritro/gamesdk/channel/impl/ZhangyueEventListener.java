/*
 * Listener for the start event shown by ZhangyueChannel.showStartEvent. It only logs joins, and
 * exits with their code, and changes no channel state.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.zhangyue.game.IZyGameEventsListener;

class ZhangyueEventListener implements IZyGameEventsListener {
    final ZhangyueChannel owner;

    ZhangyueEventListener(ZhangyueChannel channel) {
        this.owner = channel;
    }

    public void onJoin() {
        Logger.d("join");
    }

    public void onExit(int code) {
        Logger.d("exit:" + code);
    }
}
