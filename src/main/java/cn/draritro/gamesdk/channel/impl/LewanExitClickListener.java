/*
 * Maps the Lewan exit prompt's buttons to the game's exit result. onExit gives 0, while onmore and
 * onCancer both give -1 with the same continue-game message.
 */
package cn.draritro.gamesdk.channel.impl;

import com.lewanduo.sdk.util.PromptManager;

class LewanExitClickListener implements PromptManager.ExitClickListener {

	final LewanChannel channel;

	LewanExitClickListener(LewanChannel lewanChannel) {
		this.channel = lewanChannel;
	}

	@Override
	public void onmore() {
		channel.callback.exitViewOnFinish(-1,
				"继续游戏");
	}

	@Override
	public void onExit() {
		channel.callback.exitViewOnFinish(0, "游戏退出");
	}

	@Override
	public void onCancer() {
		channel.callback.exitViewOnFinish(-1,
				"继续游戏");
	}

}
