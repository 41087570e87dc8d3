/*
 * Tells the game to finish exiting, with code 0, through the channel's callback when the QQ5Sdk
 * back-action flow reports exit.
 */
package cn.draritro.gamesdk.channel.impl;

import com.qq5sdk.api.ExitCallBack;

class ExitCallbackImpl implements ExitCallBack{
    final QqChannelImpl channel;
    ExitCallbackImpl(QqChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void exit() {
        channel.callback.exitViewOnFinish(0, "游戏退出");
    }

}
