/*
 * Relays the exit confirmation from SGGameProxy.exit to the owning LinyouChannel's callback as
 * code 0, and ignores the other notification.
 */
package cn.draritro.gamesdk.channel.impl;

import com.sandglass.game.interf.SGExitCallbackInf;

class ExitCallback2 implements SGExitCallbackInf {
    final LinyouChannel channel;

    ExitCallback2(LinyouChannel channel) {
        this.channel = channel;
    }

    public void onNo3rdExiterProvide() {
    }

    public void onExit() {
        this.channel.callback.exitViewOnFinish(0, "游戏退出");
    }
}
