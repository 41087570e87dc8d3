/*
 * Receives the result of the logout started by MeizuChannel.reLogin. It ignores the code and
 * account and always starts a new login with the activity and login info captured at that call.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.SdkLoginInfo;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

class MeizuReloginListener implements MzLoginListener {
	final MeizuChannel channel;
	final Activity activity;
	final SdkLoginInfo loginInfo;

	MeizuReloginListener(MeizuChannel channel, Activity activity, SdkLoginInfo loginInfo) {
		this.channel = channel;
		this.activity = activity;
		this.loginInfo = loginInfo;
	}

	public void onLoginResult(int code, MzAccountInfo accountInfo, String msg) {
		channel.login(activity, loginInfo);
	}

}
