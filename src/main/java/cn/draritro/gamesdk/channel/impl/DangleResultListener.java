/*
 * Receives the outcome of DangleChannel's role-data reports and only logs it; nothing reaches the
 * game callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.downjoy.ResultListener;

/**
 * 上报监听
 * 
 */
class DangleResultListener implements ResultListener{
	final DangleChannel channel;

	DangleResultListener(DangleChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onResult(Object result) {
		Logger.d("上报结束：" + result.toString());
	}
}
