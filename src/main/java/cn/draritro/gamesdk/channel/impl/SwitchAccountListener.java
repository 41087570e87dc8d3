/*
 * Switch-account listener for LeyouChannel. Its three outcomes, success, failure and cancel, are
 * only written to the debug log; the game callback is not told and the LoginResult is not read.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.moge.sdk.listener.LoginResult;
import com.moge.sdk.listener.OnSwitchAccountListener;

/**
 * 切换账号回调
 */
class SwitchAccountListener implements OnSwitchAccountListener {
	final LeyouChannel holder;

	SwitchAccountListener(LeyouChannel leyouChannel) {
		holder = leyouChannel;
	}

	@Override
	public void onSuccess(LoginResult result) {
		Logger.d("onSuccess");
	}

	@Override
	public void onFailure(int code, String msg) {
		Logger.d("onFailure");
	}

	@Override
	public void onCancel() {
		Logger.d("onCancel");
	}

}
