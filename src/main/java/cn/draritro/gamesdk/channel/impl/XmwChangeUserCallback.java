/*
 * Handles the account switch made from the XMW floating menu: code 1 reports a successful relogin
 * to the host, and every other code is ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.xmwsdk.inface.XmwIDispatcherCallback;

class XmwChangeUserCallback implements XmwIDispatcherCallback {
	final XmwChannel owner;
	final ImplCallback callback;

	XmwChangeUserCallback(final XmwChannel owner,final ImplCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onFinished(int code, String data) {
		Logger.d("浮标切换账号 code = " + code + " msg = " + data);
		if (code == 1) {
			this.callback.reloginOnFinish(0, "浮标切换账号成功");// 浮标界面点击了切换就切换
		}
	}
}
