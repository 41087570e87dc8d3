/*
 * Receives the SDK's account-invalid notice that BiliBiliChannel.init registers. It only logs the
 * notice: no game callback fires and the held channel is never used.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.bsgamesdk.android.callbacklistener.AccountCallBackListener;

class BiliAccountListener implements AccountCallBackListener {
	final BiliBiliChannel channel;

	BiliAccountListener(BiliBiliChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onAccountInvalid() {
		// 接收账号失效回调
		Logger.d("onAccountInvalid: 账号已登出！");
	}
}
