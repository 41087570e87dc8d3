/*
 * Handles account switches started from inside the SDK, such as its float button. A successful
 * switch goes through the owner's real-name check and is reported with relogin code 4. Cancel and
 * failure are only logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.SwitchAccountNotifier;

class QuickSwitchAccountNotifier implements SwitchAccountNotifier {
	final QuickSdkChannel owner;

	QuickSwitchAccountNotifier(QuickSdkChannel channel) {
		owner = channel;
	}

	@Override
	public void onSuccess(UserInfo userInfo) {
		Logger.d("SwitchAccountNotifier onSuccess");
		owner.checkRealName(userInfo);
		// Sent right after the check starts; if the real-name query is used, the login result
		// arrives after this notice.
		owner.callback.reloginOnFinish(4, "浮标切换账号");
	}

	@Override
	public void onCancel() {
		Logger.d("SwitchAccountNotifier onCancel");
	}

	@Override
	public void onFailed(String message, String trace) {
		Logger.d("SwitchAccountNotifier onFailed , msg : " + message + " , trace : " + trace);
	}
}
