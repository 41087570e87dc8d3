/*
 * Maps pay outcomes to the channel callback: success reports 0, while cancel and failure both
 * report -2. The channel, transaction id and message arguments are ignored, apart from logging on
 * failure.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.quicksdk.notifier.PayNotifier;

class QuickPayNotifier implements PayNotifier {
	final QuickSdkChannel owner;

	QuickPayNotifier(QuickSdkChannel channel) {
		owner = channel;
	}

	@Override
	public void onSuccess(String channel, String transId, String msg) {
		Logger.d("PayNotifier onSuccess");
		owner.callback.onPayFinish(0);
	}

	@Override
	public void onCancel(String channel) {
		Logger.d("PayNotifier onCancel");
		owner.callback.onPayFinish(-2);
	}

	@Override
	public void onFailed(String paramInt, String message, String trace) {
		Logger.d("PayNotifier onFailed , msg : " + message + " , trace : " + trace);
		owner.callback.onPayFinish(-2);
	}
}
