/*
 * Relays the Meizu SDK exit-dialog result to the host channel's callback: code 1 reports 0 with a
 * quit message, code 2 reports -1 with a keep-playing message, and any other code reports nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import com.meizu.gamesdk.model.callback.MzExitListener;

class MeizuExitCallback implements MzExitListener {

    final MeizuChannel hostChannel;

    MeizuExitCallback(MeizuChannel hostChannel) {
        this.hostChannel = hostChannel;
    }

    @Override
    public void callback(int callbackcode, String msg) {
        if (callbackcode == 1) {
            hostChannel.callback.exitViewOnFinish(0, "游戏退出");
        } else if (callbackcode == 2) {
            hostChannel.callback.exitViewOnFinish(-1, "继续游戏");
        }
    }
}
