/*
 * Maps the exit-dialog outcome to the channel callback: success means quit (code 0), and failure
 * is logged and means keep playing (code 2).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.quicksdk.notifier.ExitNotifier;

class QuickExitNotifier implements ExitNotifier {
	final QuickSdkChannel owner;

	QuickExitNotifier(QuickSdkChannel channel) {
		owner = channel;
	}

	@Override
	public void onSuccess() {
		Logger.d("ExitNotifier onSuccess");
		owner.callback.exitViewOnFinish(0, "退出游戏");
	}

	@Override
	public void onFailed(String message, String trace) {
		Logger.d("ExitNotifier onFailed , msg : " + message + " , trace : " + trace);
		owner.callback.exitViewOnFinish(2, "继续游戏");
	}
}
