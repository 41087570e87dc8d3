/*
 * Maps Meizu payment results to onPayFinish. Code 0 becomes 0 and logs the purchased item from the
 * bundle. Code 2 and every other code become -2, and only the other codes log the message.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import cn.draritro.gamesdk.base.util.Logger;

import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzBuyInfo;

class MeizuPayListener implements MzPayListener {
	final MeizuChannel channel;

	MeizuPayListener(MeizuChannel channel) {
		this.channel = channel;
	}

	public void onPayResult(int code, Bundle bundle, String msg) {
		switch (code) {
			case 0:
				Logger.d("支付成功 : " + MzBuyInfo.fromBundle(bundle).toString());
				channel.callback.onPayFinish(0);
				break;
			case 2:
				channel.callback.onPayFinish(-2);
				break;
			default:
				channel.callback.onPayFinish(-2);
				Logger.d("支付失败 : " + msg + " , code = " + code);
				break;
		}
	}
}
