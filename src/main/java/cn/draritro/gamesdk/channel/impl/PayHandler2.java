/*
 * Turns the message codes posted by UnipayCallback into payment results: 9000 reports success 0,
 * and any other code reports -2.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

class PayHandler2 extends Handler {
	final TencentChannel owner;

	PayHandler2(final TencentChannel owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 9000) {
			owner.callback.onPayFinish(0);
		} else {
			owner.callback.onPayFinish(-2);
		}
	}
}
