/*
 * Reports every exit from the YLSuperSDK exit dialog to the game as code 0 with a game-exit
 * message.
 */
package cn.draritro.gamesdk.channel.impl;

import com.ylwl.supersdk.callback.YLExitCallBack;

class YlExitCallback implements YLExitCallBack {
    final YlChannel channel;

    YlExitCallback(YlChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onExit() {
        channel.callback.exitViewOnFinish(0, "游戏退出");
    }
}
