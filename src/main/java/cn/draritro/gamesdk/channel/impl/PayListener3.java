/*
 * Receives payment results, but only logs them; nothing here reaches ImplCallback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.smwl.smsdk.abstrat.SMPayListener;

class PayListener3 extends SMPayListener {
	final PayRunnable payRunnable;

	PayListener3(PayRunnable payRunnable) {
		this.payRunnable = payRunnable;
	}

	@Override
	public void onPaySuccess(Object o) {
		Logger.d("回调了成功：" + (String) o);

	}

	@Override
	public void onPayFailed(Object o) {
		Logger.d("回调了失败:" + (String) o);
	}

	@Override
	public void onPayCancell(Object o) {
		Logger.d("回调了取消：" + (String) o);
	}
}
