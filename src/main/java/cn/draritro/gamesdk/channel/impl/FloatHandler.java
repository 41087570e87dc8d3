/*
 * Shows the Muzhi floating window whenever any message arrives. It runs on the thread whose Looper
 * this handler bound to when it was constructed, and uses the channel's activity as it stands at
 * that moment.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.gamesdk.base.util.Logger;

import zty.sdk.game.GameSDK;

class FloatHandler extends Handler {
	final MuzhiChannel channel;

	FloatHandler(MuzhiChannel channel) {
		this.channel = channel;
	}

	@Override
	public void handleMessage(Message message) {
        GameSDK.showFloat(this.channel.activity);
        Logger.d("handler showfloat");
    }
}
