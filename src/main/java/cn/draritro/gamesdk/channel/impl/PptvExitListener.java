/*
 * Exit dialog listener: confirming exit reports code 0 to the game callback, while choosing to
 * continue changes nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import com.pptv.vassdk.agent.listener.ExitDialogListener;

class PptvExitListener implements ExitDialogListener {
    final PptvChannel channel;

    PptvExitListener(PptvChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onExit() {
        channel.callback.exitViewOnFinish(0, "游戏退出");
    }

    @Override
    public void onContinue() {

    }

}
