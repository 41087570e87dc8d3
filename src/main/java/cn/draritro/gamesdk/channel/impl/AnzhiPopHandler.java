/*
 * Shows the Anzhi floating window on every message it receives, running on the looper of the
 * thread that created the channel.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

class AnzhiPopHandler extends Handler {

	final AnzhiChannel channel;

	AnzhiPopHandler(AnzhiChannel anzhiChannel) {
		channel = anzhiChannel;
	}

	@Override
	public void handleMessage(Message msg) {
		channel.sdk.setPopVisible(channel.activity, true);
	}

}
