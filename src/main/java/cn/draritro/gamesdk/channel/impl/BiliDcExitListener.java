/*
 * dCInit receives this listener at login; when the data-collection SDK reports exit, it sends
 * exitViewOnFinish(0) through the channel's game callback.
 */
package cn.draritro.gamesdk.channel.impl;

import com.bsgamesdk.android.dc.ExitCallbackListener;

class BiliDcExitListener implements ExitCallbackListener {
	final BiliLoginListener loginListener;

	BiliDcExitListener(BiliLoginListener loginListener) {
		this.loginListener = loginListener;
	}

	@Override
	public void onExit() {
		// 退出游戏界面的回调监听
		loginListener.channel.callback.exitViewOnFinish(0,"退出游戏");
	}
}
