/*
 * Payment listener for LeyouChannel. Success reports 0 to the game callback. Failure logs the
 * code, amount and message before reporting -2. The PaymentResult details are not passed on.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.moge.sdk.listener.OnPaymentListener;
import com.moge.sdk.listener.PaymentResult;

/**
 * 支付回调
 */
class PaymentListener implements OnPaymentListener {
	final LeyouChannel holder;

	PaymentListener(LeyouChannel leyouChannel) {
		holder = leyouChannel;
	}

	@Override
	public void onPaySuccess(PaymentResult result) {
		Logger.d("充值成功");
		holder.callback.onPayFinish(0);
	}

	@Override
	public void onPayFailure(int code, String money, String msg) {
		Logger.d("充值失败,code = " + code + " money = " + money + " msg = " + msg);
		holder.callback.onPayFinish(-2);
	}
}
