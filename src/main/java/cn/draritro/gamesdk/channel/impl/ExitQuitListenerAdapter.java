/*
 * Reports that the player chose to keep playing in the Muzhi exit dialog, as exitViewOnFinish code
 * -1; the passed object is ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import zty.sdk.listener.ExitQuitListener;

class ExitQuitListenerAdapter implements ExitQuitListener {
	final MuzhiChannel channel;

	ExitQuitListenerAdapter(MuzhiChannel channel) {
		this.channel = channel;
	}

	public void onExitQuit(Object object) {
		this.channel.callback.exitViewOnFinish(-1, "继续游戏");
	}
}
