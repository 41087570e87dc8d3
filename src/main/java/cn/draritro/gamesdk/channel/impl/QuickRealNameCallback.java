package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.quicksdk.BaseCallBack;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;

class QuickRealNameCallback implements BaseCallBack {
	final QuickSdkChannel owner;
	final UserInfo userInfo;

	QuickRealNameCallback(QuickSdkChannel channel, UserInfo info) {
		owner = channel;
		userInfo = info;
	}

	@Override
	public void onSuccess(Object... args) {
		// Expects args[0] to be a JSONObject with age and realName; with no args no login result
		// is sent, and a missing or unreadable key counts as age 0 or not real-named.
		if (args != null && args.length > 0) {
			JSONObject jsonObject = (JSONObject) args[0];
			Logger.d("json", "==========" + jsonObject.toString());

			try {
				int age = jsonObject.optInt("age");
				boolean realName = jsonObject.optBoolean("realName");
				owner.finishLogin(userInfo, age, realName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailed(Object... args) {
		// Failure is logged; login is finished without real-name info.
		Logger.d("invokeRealName onFailed");
		owner.finishLogin(userInfo, 0, false);
	}
}
