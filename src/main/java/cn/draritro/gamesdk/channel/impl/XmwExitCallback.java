/*
 * Reports the XMW exit dialog result to the host: code 0 confirms the exit with 0, and any other
 * code reports 2 as a cancelled exit.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class XmwExitCallback implements XmwIDispatcherCallback {
	final XmwChannel owner;

	XmwExitCallback(final XmwChannel owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished(int code, String data) {
		Logger.d("code:" + code + "data:" + data);
		if (code == 0) {
			owner.callback.exitViewOnFinish(0, "退出");
		} else {
			owner.callback.exitViewOnFinish(2, "取消退出");
		}
	}
}
