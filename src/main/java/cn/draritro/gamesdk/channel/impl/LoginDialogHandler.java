/*
 * Runs YsdkChannel's login dialog and pay results through message codes. Code 1 shows the dialog
 * unless one is already pending, 1001 dismisses and drops it, and 9000 and 9001 report pay finish
 * as 0 and -2.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.gamesdk.base.util.Logger;

class LoginDialogHandler extends Handler {
	final YsdkChannel outer;

	LoginDialogHandler(YsdkChannel ysdkChannel) {
		outer = ysdkChannel;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// 如果登录窗口存在且当前没有弹框，则弹出登录窗口
				if (outer.loginDialog != null && !outer.pendingFlag) {
					outer.loginDialog.show();
					Logger.d("登录窗口弹出");
					// Marks a dialog as shown, so repeated code 1 messages, such as those from
					// LoginRetryTask, do nothing until the flag is cleared.
					outer.pendingFlag = true;
				}
				break;
			case 1001:
				if (outer.loginDialog != null) {
					Logger.d("qqLoginDialog.dismiss ");
					outer.loginDialog.dismiss();
					// With the reference cleared, later code 1 messages do nothing until a new
					// dialog is assigned.
					outer.loginDialog = null;
				}
				break;
			case 9000:
				outer.callback.onPayFinish(0);
				break;
			case 9001:
				outer.callback.onPayFinish(-2);
				break;
			default:
				break;
		}
	}
}
