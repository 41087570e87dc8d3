/*
 * Maps the Letv pay result to the game's pay code. Only the exact string SUCCESS gives 0; anything
 * else, including null, logs the status and message and gives -2.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.le.legamesdk.LeGameSDK;

class LetvPayCallback implements LeGameSDK.PayCallback {

	final LetvChannel channel;

	LetvPayCallback(LetvChannel letvChannel) {
		this.channel = letvChannel;
	}

	public void onPayResult(String payResult, String info) {
		if ("SUCCESS".equals(payResult)) {
			channel.callback.onPayFinish(0);
		} else {
			Logger.d("status : " + payResult + " , errorMessage : " + info);
			channel.callback.onPayFinish(-2);
		}
	}

}
