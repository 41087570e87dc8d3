/*
 * Receives login results after the notifiers are registered. A successful login is not reported
 * directly; it goes through the owner's real-name check, which then sends the login result. Cancel
 * and failure are both reported as -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

class QuickLoginNotifier implements LoginNotifier {
	final QuickSdkChannel owner;

	QuickLoginNotifier(QuickSdkChannel channel) {
		owner = channel;
	}

	@Override
	public void onSuccess(UserInfo userInfo) {
		Logger.d("LoginNotifier onSuccess");
		owner.checkRealName(userInfo);
	}

	@Override
	public void onCancel() {
		Logger.d("LoginNotifier onCancel");
		owner.callback.onLoginFail(-1);
	}

	@Override
	public void onFailed(String message, String trace) {
		Logger.d("LoginNotifier onFailed msg : " + message + " , trace : " + trace);
		owner.callback.onLoginFail(-1);
	}
}
