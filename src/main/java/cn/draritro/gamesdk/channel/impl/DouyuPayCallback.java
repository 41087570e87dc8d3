/*
 * Maps the Douyu pay outcome to the channel callback: success reports 0, and any error is logged
 * and reported as -2.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.douyu.gamesdk.DouyuCallback;
import com.douyu.gamesdk.DouyuSdkParams;

/**
 * 充值回调
 */
class DouyuPayCallback implements DouyuCallback {
	final DouyuChannel channel;
	DouyuPayCallback(DouyuChannel douyuChannel) {
		channel = douyuChannel;
	}

	@Override
	public void onSuccess(DouyuSdkParams arg0) {
		channel.callback.onPayFinish(0);
	}

	@Override
	public void onError(String code, String msg) {
		Logger.d("pay onError code=" + code + "   msg=" + msg);
		channel.callback.onPayFinish(-2);
	}
}
