/*
 * A Handler that reports a finished exit view with code 0 for any message it receives, whatever
 * the message's what value.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

class ExitHandler extends Handler {
	final LenovoChannel channel;

	ExitHandler(LenovoChannel lenovoChannel) {
		this.channel = lenovoChannel;
	}

	@Override
	public void handleMessage(Message msg) {
		channel.callback.exitViewOnFinish(0, "退出游戏");
	}
}
