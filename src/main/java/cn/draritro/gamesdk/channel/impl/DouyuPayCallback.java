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

	/**
	 * Payment success is ignored here.
	 */
	@Override
	public void onSuccess(DouyuSdkParams arg0) {
		
	}

	/**
	 * Errors are only logged; no pay result reaches the channel callback from here.
	 */
	@Override
	public void onError(String code, String msg) {
		Logger.d("pay onError code=" + code + "   msg=" + msg);
	}
}
