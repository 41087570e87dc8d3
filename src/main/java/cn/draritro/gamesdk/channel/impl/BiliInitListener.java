/*
 * Turns the SDK's initialization result into the game's initOnFinish: code 0 on success, -1 on
 * failure. It uses the callback passed at construction, the same one init stores on the channel.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.bsgamesdk.android.callbacklistener.InitCallbackListener;

class BiliInitListener implements InitCallbackListener {
	final BiliBiliChannel channel;
	final ImplCallback callback;

	BiliInitListener(BiliBiliChannel channel, ImplCallback callback) {
		this.channel = channel;
		this.callback = callback;
	}

	@Override
	public void onSuccess() {
		Logger.d("onSuccess: 初始化成功!");
		callback.initOnFinish(0,"初始化成功");
	}

	@Override
	public void onFailed() {
		Logger.d("onFailed: 初始化失败!");
		callback.initOnFinish(-1,"初始化失败");
	}
}
