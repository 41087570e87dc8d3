/*
 * Turns the JD exit dialog result into exitViewOnFinish: 0 when the player leaves, and -1 with a
 * continue-playing message otherwise.
 */
package cn.draritro.gamesdk.channel.impl;

import com.asyx.jdsdk.ExitGameListener;

class JdExitCallback implements ExitGameListener {

	private final JdChannel channel;


	JdExitCallback(JdChannel channel) {
		this.channel = channel;
	}

	@Override
	public void exitGameSuccess() {
		channel.callback.exitViewOnFinish(0, "游戏退出");
	}

	@Override
	public void exitGameFail() {
		channel.callback.exitViewOnFinish(-1, "继续游戏");
	}

}
