/*
 * Maps the Douyu exit result to the channel callback: success reports code 0 (quit the game), and
 * any error reports code 2 (keep playing).
 */
package cn.draritro.gamesdk.channel.impl;

import com.douyu.gamesdk.DouyuCallback;
import com.douyu.gamesdk.DouyuSdkParams;

/**
 * 退出回调
 */
class DouyuExitCallback implements DouyuCallback {
	final DouyuChannel channel;

	DouyuExitCallback(DouyuChannel douyuChannel) {
		channel = douyuChannel;
	}
	
	@Override
	public void onSuccess(DouyuSdkParams params) {
		channel.callback.exitViewOnFinish(0, "退出游戏");
	}

	@Override
	public void onError(String code, String msg) {
		channel.callback.exitViewOnFinish(2, "继续游戏");
	}
}
