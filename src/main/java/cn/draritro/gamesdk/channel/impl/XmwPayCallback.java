/*
 * Maps XMW payment codes to host results: 0 reports success 0, 1 reports nothing, and any other
 * code reports -2.
 */
package cn.draritro.gamesdk.channel.impl;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class XmwPayCallback implements XmwIDispatcherCallback {
	final XmwChannel owner;

	XmwPayCallback(final XmwChannel owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished(int code, String data) {
		switch (code) {
			case 0:owner.callback.onPayFinish(0);
				break;
			case 1:
				break;
			default:owner.callback.onPayFinish(-2);
				break;
		}
	}
}
