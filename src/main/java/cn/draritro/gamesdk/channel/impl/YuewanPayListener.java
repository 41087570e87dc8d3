/*
 * Maps SDK pay results to ImplCallback: code 1 reports 0, code 0 (pay screen closed) reports
 * nothing, and any other code reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.game.sdk.domain.OnPayStatusChanged;
import com.game.sdk.domain.PayResult;

class YuewanPayListener implements OnPayStatusChanged {

	final YuewanChannel channel;

	YuewanPayListener(YuewanChannel yuewanChannel) {
		channel = yuewanChannel;
	}

	@Override
	public void onPayStatusChanged(PayResult payResult) {
		Logger.d("onPayStatusChanged code : "+payResult.getResultCode()+" , msg : "+payResult.getMsg());
		switch (payResult.getResultCode())
		{
		case 0:   // 支付界面关闭
			Logger.d("支付界面关闭");
			break;
		case 1:
			// 支付成功
			channel.callback.onPayFinish(0);
			Logger.d("支付成功");
			break;
		default:
			// 支付失败
			channel.callback.onPayFinish(-1);
			break;
		}
	}

}
