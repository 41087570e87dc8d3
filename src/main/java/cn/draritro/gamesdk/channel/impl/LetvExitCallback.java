/*
 * Reports the Letv exit dialog result to the game: a confirmed exit gives 0 and a cancel gives -1,
 * each with its own message.
 */
package cn.draritro.gamesdk.channel.impl;

import com.le.legamesdk.LeGameSDK;

class LetvExitCallback implements LeGameSDK.ExitCallback {

	final LetvChannel channel;

	LetvExitCallback(LetvChannel letvChannel) {
		this.channel = letvChannel;
	}

	public void onSdkExitConfirmed() {
		channel.callback.exitViewOnFinish(0,
				"退出成功");
	}

	@Override
	public void onSdkExitCanceled() {
		channel.callback.exitViewOnFinish(-1,
				"退出失败");
	}

}
