/*
 * Turns the Downjoy exit dialog result into the channel callback: code 2000 reports
 * exitViewOnFinish with 0, 2002 with -1, and any other code reports nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import com.downjoy.CallbackListener;

class DangleExitCallback implements CallbackListener<String> {
	final DangleChannel channel;

	DangleExitCallback(DangleChannel channel) {
		this.channel = channel;
	}

	@Override
	public void callback(int resultCode, Object resultObj) {
		// Only the result code decides the outcome; the message is just cast.
		String resultMsg = (String) resultObj;
		handleExitResult(resultCode, resultMsg);
	}

	/**
	 * 上面接口两外参数：int：resultCode = 2000，退出游戏. 2002，继续游戏.
	 * String：resultMsg，“退出游戏”或者“继续游戏”
	 */
	public void handleExitResult(int resultCode, String resultMsg) {
		if (2000 == resultCode) {
			channel.callback.exitViewOnFinish(0, "游戏退出");
		} else if (2002 == resultCode) {
			// 执行继续游戏。
			channel.callback.exitViewOnFinish(-1, "继续游戏");
		}
	}

}
