/*
 * Handles the result of the real-name prompt. Code 0 repeats the auth-info query so the age gets
 * fetched, and code 2 completes login with age 0. Any other code shows the prompt again, so login
 * only moves on through code 0 or 2.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.meizu.gamesdk.model.callback.MzAuthenticateListener;

class MeizuAuthenticateListener implements MzAuthenticateListener {
	final MeizuChannel channel;

	MeizuAuthenticateListener(MeizuChannel channel) {
		this.channel = channel;
	}

	public void onAuthenticateIDResult(int code, String msg) {
		Logger.d("onAuthenticateIDResult code : " + code + " , msg : " + msg);
		switch (code) {
			case 0:
				Logger.d("实名成功");
				channel.fetchAuthInfo();
				break;
			default:
				channel.authenticateRealName();
				break;
			case 2:
				channel.age = 0;
				channel.notifyLoginSuccess();
				break;
		}
	}

}
