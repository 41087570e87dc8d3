/*
 * Runnable that LenovoChannel.charge posts to the UI thread when building the pay request throws.
 * It shows a parameter-error toast on the channel's current Activity.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.ToastUtil;

class PayErrorToast implements Runnable {
	final LenovoChannel channel;

	PayErrorToast(LenovoChannel lenovoChannel) {
		this.channel = lenovoChannel;
	}

	@Override
	public void run() {
		ToastUtil.toastInfo(channel.activity, "支付参数异常");
	}
}
