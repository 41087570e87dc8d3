/*
 * Maps Downjoy payment codes to onPayFinish: 2000 gives 0, both 2001 (unknown result) and 2002
 * (failed) give -2, and any other code reports nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import com.downjoy.CallbackListener;

class DanglePayCallback implements CallbackListener<String> {
	final DangleChannel channel;

	DanglePayCallback(DangleChannel channel) {
		this.channel = channel;
	}

	@Override
	public void callback(int resultCode, Object resultObj) {
		// 此处进行处理，有三种情况，充值成功、充值结果未知和充值失败
		String resultMsg = (String) resultObj;
		// The message is only cast; the code alone decides the outcome.
		handlePayResult(resultCode, resultMsg);
	}

	public void handlePayResult(int resultCode, String resultMsg) {
		if (resultCode == 2000) {
			// 支付成功
			channel.callback.onPayFinish(0);
		} else if (resultCode == 2001) {
			// 支付结果未知,此时若再次调SDK的支付接口，SDK会提示有订单存在，需要查询之前的订单是否充值成功
			channel.callback.onPayFinish(-2);
		} else if (resultCode == 2002) {
			// 支付失败
			channel.callback.onPayFinish(-2);
		}
	}
}
