/*
 * Reports the asynchronous XMW SDK initialisation result to the host callback: code 0 becomes
 * success 0, and any other code becomes failure -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class XmwInitCallback implements XmwIDispatcherCallback {
	final XmwChannel owner;
	final ImplCallback callback;

	XmwInitCallback(final XmwChannel owner, final ImplCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFinished(int code, String msg) {
		if (code == 0) {
			callback.initOnFinish(0, "初始化成功");
		} else {
			callback.initOnFinish(-1, "初始化失败");
		}
	}
}
