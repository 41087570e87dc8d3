/*
 * Exit listener for LeyouChannel that only logs success or failure. Neither branch calls the game
 * callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.moge.sdk.listener.OnExitListener;

/**
 * 退出回调
 */
class ExitListener2 implements OnExitListener {
	final LeyouChannel holder;

	ExitListener2(LeyouChannel leyouChannel) {
		holder = leyouChannel;
	}

	@Override
	public void onSuccess() {
		Logger.d("退出游戏");
	}

	@Override
	public void onFailure() {
		Logger.d("退出失败");
	}

}
