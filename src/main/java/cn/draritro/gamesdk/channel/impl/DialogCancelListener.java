/*
 * When the login dialog is cancelled, clears pendingFlag so handler message 1 can show the dialog
 * again, and reports login finish with code 2.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final YsdkChannel outer;

	DialogCancelListener(YsdkChannel ysdkChannel) {
		outer = ysdkChannel;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		outer.pendingFlag = false;
		outer.callback.loginOnFinish(2, "关闭登陆界面");
	}
}
