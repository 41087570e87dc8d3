/*
 * Handles the login dialog's auto-login and switch-account actions for YsdkChannel.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.channel.util.LoginDialog;

class LoginDialogListener implements LoginDialog.DialogListener {
	final YsdkChannel outer;
	final Activity activity;

	LoginDialogListener(YsdkChannel ysdkChannel, Activity act) {
		outer = ysdkChannel;
		activity = act;
	}

	@Override
	public void onAutoLogin() {
		// Cleared first, so the dialog can be shown again even when no success is reported.
		outer.pendingFlag = false;
		Logger.d("自动登录发送登录回调");
		// Success is reported only for a stored user with a non-empty openid; otherwise nothing is
		// sent.
		if (outer.qqUserInfo != null
				&& !TextUtils.isEmpty(outer.qqUserInfo.openid)) {
			Logger.d("自动登录发送登录回调");
			outer.notifyLoginSuccess();
		}
	}

	@Override
	public void onSwitchAccount() {
		Logger.d("login dialog onSwitchUser");
		outer.logoutAndConfirm(activity);
		// Logs the user out before the dialog views are reset.
		outer.loginDialog.resetViews();
	}
}
