/*
 * Maps the LD payment result to the game callback: code 0 reports 0, and every other code reports
 * -2. The four strings are not read.
 */
package cn.draritro.gamesdk.channel.impl;

import com.ld.sdk.account.api.PayCallback;

/**
 * 支付回调
 */
class PayCallback2 implements PayCallback {
	final LdChannel channel;

	PayCallback2(LdChannel ldChannel) {
		this.channel = ldChannel;
	}

	@Override
	public void callback(int code, String s1, String s2, String s3, String s4) {
		if(code == 0){
			channel.callback.onPayFinish(0);
		}else{
			channel.callback.onPayFinish(-2);
		}
	}
}
