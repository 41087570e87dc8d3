/*
 * Maps Lenovo pay result codes to the game callback. 1001 reports 0, while 1003 and every other
 * code report -2 and differ only in what they log.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.lenovo.lsf.gamesdk.IPayResult;

class PayResultListener3 implements IPayResult {
	final LenovoChannel channel;

	PayResultListener3(LenovoChannel lenovoChannel) {
		this.channel = lenovoChannel;
	}

	@Override
	public void onPayResult(int resultCode, String signValue, String resultInfo) {
		switch (resultCode) {
		case 1001: // 充值成功
			channel.callback.onPayFinish(0);
			break;
		case 1003: // 支付取消
			channel.callback.onPayFinish(-2);
			Logger.d("return cancel");
			break;
		// For example, 1002 lands here and, like a cancel, gives -2.
		default:
			Logger.d("支付失败");
			channel.callback.onPayFinish(-2);
			break;
		}
	}
}
