/*
 * One Muzhi listener serves both SDK init and login: GameSDK.initSDK registers it, and later
 * logins report through it as well. A cancel maps to onLoginFail(-1). A success with a null
 * payload is the init result; any other success stores the account and reports it.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import zty.sdk.listener.GameSDKLoginListener;

class InitLoginListener implements GameSDKLoginListener {
	final MuzhiChannel channel;
	final ImplCallback callback;

	InitLoginListener(MuzhiChannel channel,
			ImplCallback callback) {
		this.channel = channel;
		this.callback = callback;
	}

	public void onLoginCancelled() {
		this.callback.onLoginFail(-1);
	}

	public void onLoginSucess(String appId, String uid, int accountId,
			String loginPayLoad) {
		// a null payload means this is the init callback rather than a login
		if (loginPayLoad == null) {
			this.channel.callback
					.initOnFinish(0, "SDK初始化成功");
		} else {
			// Stored statically so RoleDataPoster can read it; e.g. accountId 12345 becomes
			// "12345".
			MuzhiChannel.userId = String.valueOf(accountId);
			this.channel.uid = uid;
			this.callback.onLoginSuccess(MuzhiChannel.userId, this.channel.uid,
					null, null, null);
            // Posts to FloatHandler so the floating window is shown on the handler's thread after
            // login has been reported.
            channel.floatHandler.sendEmptyMessage(0);
		}
	}
}
