/*
 * Shows the login dialog with retries: up to 10 rounds, each sleeping one second on the calling
 * thread and then posting message 1. It stops early once pendingFlag shows the dialog is up, and
 * it resets that flag when it stops.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

class LoginRetryTask implements Runnable {
	final YsdkChannel.YsdkCallback outer;

	LoginRetryTask(YsdkChannel.YsdkCallback ysdkCallback) {
		outer = ysdkCallback;
	}

	@Override
	public void run() {
		for (int j = 0; j < 10; j++) {
			// 如果当前已经弹框，则终止弹框
			if (outer.channel.pendingFlag) {
				outer.channel.pendingFlag = false;
				break;
			}

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
            Logger.d("延迟1秒，触发登录，次数" + (j + 1));
			outer.channel.handler.sendEmptyMessage(1);
		}
	}
}
