/*
 * Receives the pay result from BiliBiliChannel.charge and only logs it. Success, failure and error
 * all leave the game callback untouched, and the channel reference is never used.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.bsgamesdk.android.callbacklistener.BSGameSdkError;
import com.bsgamesdk.android.callbacklistener.OrderCallbackListener;

class BiliOrderListener implements OrderCallbackListener {
	final BiliBiliChannel channel;

	BiliOrderListener(BiliBiliChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onSuccess(String out_trade_no, String extension_info) {
		// out_trade_no and extension_info are not read.
		Logger.d("支付成功！");
	}

	@Override
	public void onFailed(String trade_no, BSGameSdkError error) {
		// 支付功能调用失败
		// 参考errorCode
		Logger.d("支付失败，错误码：" + error.getErrorCode() + "，错误信息："
				+ error.getErrorMessage());
	}

	@Override
	public void onError(String trade_no, BSGameSdkError error) {
		// 支付功能调用失败
		// 参考errorCode
		Logger.d("支付出错，错误码：" + error.getErrorCode() + "，错误信息："
				+ error.getErrorMessage());
	}
}
