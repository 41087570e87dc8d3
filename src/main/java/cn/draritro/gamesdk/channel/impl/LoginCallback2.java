/*
 * Handles the LD login view result. It first copies uid, timestamp and token into LdChannel for
 * every code. Code 0 continues with checkAuthentication, code 1 reports login failure -1, and code
 * 2 reports a re-login from the floating view.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.ld.sdk.account.api.LoginCallBack;

/**
 * 模拟器登录回调
 */
class LoginCallback2 implements LoginCallBack {
	final LdChannel channel;

	LoginCallback2(LdChannel ldChannel) {
		this.channel = ldChannel;
	}

	@Override
	public void callback(int i, String s, String s1, String s2, String s3) {
		Logger.d("登陆返回 code:" + i + " uid: " + s + " timestamp: " + s1 + " desc: " + s3);
		channel.userUid = s;
		channel.timestamp = s1;
		channel.userToken = s2;
		// Codes other than 0, 1 and 2 are only logged and stored.
		switch (i) {
			//登录成功
			case 0:
				channel.checkAuthentication();
				break;
			//登录失败
			case 1:
				channel.callback.onLoginFail(-1);
				break;
			//切换账号
			case 2:
				channel.callback.reloginOnFinish(0, "浮标切换账号");
				break;
		}
	}
}
