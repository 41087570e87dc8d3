/*
 * Finishes a logout. If reLogin started it, the pending flag is cleared and a fresh login is
 * started. Any other logout is reported to the game as an account switch with code 0.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.quicksdk.notifier.LogoutNotifier;

class QuickLogoutNotifier implements LogoutNotifier {
	final QuickSdkChannel owner;

	QuickLogoutNotifier(QuickSdkChannel channel) {
		owner = channel;
	}

	@Override
	public void onSuccess() {
		Logger.d("LogoutNotifier onSuccess");
		// reLogin sets this flag right before asking the SDK to log out.
		if (owner.reloginPending) {
			owner.reloginPending = false;

			// Uses the last stored Activity; passing null replaces the stored loginInfo.
			owner.login(owner.activity, null);
		} else {
			owner.callback.reloginOnFinish(0, "切换账号");
		}
	}

	@Override
	public void onFailed(String message, String trace) {
		// Only logged, so a pending re-login flag stays set after a failed logout.
		Logger.d("LogoutNotifier onFailed , msg : " + message + " , trace : " + trace);
	}
}
