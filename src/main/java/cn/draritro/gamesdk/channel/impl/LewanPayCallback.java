/*
 * Maps Lewan payment events to the game's pay code: submission and success report 0, while failure
 * and cancel report -2.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.lewanduo.sdk.activity.ILewanPayCallBack;

import java.util.TreeMap;

class LewanPayCallback implements ILewanPayCallBack {

	final LewanChannel channel;

	LewanPayCallback(LewanChannel lewanChannel) {
		this.channel = lewanChannel;
	}

	/**
	 * Submitting an order already counts as a finished payment with code 0.
	 */
	@Override
	public void onSubmint(TreeMap<String, String> payParams) {
		Logger.d("ILewanPayCallBack $ onSubmint " + payParams);
		channel.callback.onPayFinish(0);
	}

	@Override
	public void onPaySuccess(TreeMap<String, String> payParams) {
		Logger.d("ILewanPayCallBack $ onPaySuccess " + payParams);
		channel.callback.onPayFinish(0);
	}

	@Override
	public void onPayFail(TreeMap<String, String> payParams) {
		Logger.d("ILewanPayCallBack $ onPayFail " + payParams);
		channel.callback.onPayFinish(-2);
	}

	@Override
	public void onCancel() {
		// Cancel carries no parameters, so nothing is logged before reporting -2.
		channel.callback.onPayFinish(-2);
	}

}
