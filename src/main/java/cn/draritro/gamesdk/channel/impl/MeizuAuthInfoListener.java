/*
 * Handles the Meizu real-name query made by MeizuChannel.fetchAuthInfo. A failure reports
 * onLoginFail(-1). Status 1 stores the age and completes login, and status 0 starts real-name
 * authentication. Any other status makes no call, so login stays pending.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.meizu.gamesdk.model.callback.MzGetAuthInfoListener;

class MeizuAuthInfoListener implements MzGetAuthInfoListener {
	final MeizuChannel channel;

	MeizuAuthInfoListener(MeizuChannel channel) {
		this.channel = channel;
	}

	public void fail(int code, String msg) {
		Logger.d("getMzAuthenticationInfo fail code : " + code + " , msg : "
				+ msg);
		channel.callback.onLoginFail(-1);
	}

	public void success(int status, int age) {
		if (status == 1) {
			Logger.d("getMzAuthenticationInfo success age : " + age);
			channel.age = age;
			channel.notifyLoginSuccess();
		} else if (status == 0) {
			channel.authenticateRealName();
		}
	}
}
