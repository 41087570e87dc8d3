/*
 * Given to both SDK initialize and exit; a confirmed exit reports exitViewOnFinish(0) to the
 * channel's game callback.
 */
package cn.draritro.gamesdk.channel.impl;

import com.bsgamesdk.android.callbacklistener.ExitCallbackListener;

class BiliExitListener implements ExitCallbackListener {
	final BiliBiliChannel channel;

	BiliExitListener(BiliBiliChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onExit() {
		// 渠道sdk退出界面确认退出后触发
		channel.callback.exitViewOnFinish(0,"退出游戏");
	}
}
