/*
 * Maps JD pay outcomes to onPayFinish: 0 on success and -2 on failure, where HmsPayCallback
 * reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import com.asyx.jdsdk.PayResultListener;

class JdPayCallback implements PayResultListener {

	private final JdChannel channel;
	

	JdPayCallback(JdChannel channel) {
		this.channel = channel;
	}


	@Override
	public void paySuccess() {
		channel.callback.onPayFinish(0);
	}

	@Override
	public void payFail() {
		channel.callback.onPayFinish(-2);
	}

}
