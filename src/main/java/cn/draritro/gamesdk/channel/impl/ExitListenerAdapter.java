/*
 * Reports a confirmed exit from the Muzhi exit dialog to the channel's callback as
 * exitViewOnFinish code 0, ignoring the passed object.
 */
package cn.draritro.gamesdk.channel.impl;

import zty.sdk.listener.ExitListener;

class ExitListenerAdapter implements ExitListener {
	final MuzhiChannel channel;

	ExitListenerAdapter(MuzhiChannel channel) {
		this.channel = channel;
	}

	public void onExit(Object object) {
		this.channel.callback.exitViewOnFinish(0, "游戏退出");
	}
}
