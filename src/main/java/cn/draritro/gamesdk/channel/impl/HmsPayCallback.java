/*
 * Maps HMS pay result codes to onPayFinish, where only code 0 counts as success and every other
 * code gives -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.pay.PayResultInfo;

class HmsPayCallback implements PayHandler {

	private final HuaweiChannel channel;

	HmsPayCallback(HuaweiChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onResult(int resultCode, Object obj) {
		PayResultInfo payRet = (PayResultInfo) obj;
		handlePayResult(resultCode, payRet);

	}

	public void handlePayResult(int resultCode, PayResultInfo data) {
		Logger.d("pay result code = " + resultCode);
		switch (resultCode) {
		case 0:// 支付成功
			channel.callback.onPayFinish(0);
			break;
		// These three codes give the same -1 as the default branch, only without its extra failure
		// log.
		case 30005:
		case 30002:
		case -1005:
			channel.callback.onPayFinish(-1);
			break;
		default:// 支付失败
			Logger.d("game pay: onResult: pay fail="+resultCode);
			channel.callback.onPayFinish(-1);
			break;
		}
	}

}
