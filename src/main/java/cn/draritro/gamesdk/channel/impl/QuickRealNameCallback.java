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
		// Expects args[0] to be a JSONObject with age and realName; with no args, or either key
		// missing, no login result is sent.
		if (args != null && args.length > 0) {
			JSONObject jsonObject = (JSONObject) args[0];
			Logger.d("json", "==========" + jsonObject.toString());

			try {
				int age = jsonObject.getInt("age");
				boolean realName = jsonObject.getBoolean("realName");
				owner.finishLogin(userInfo, age, realName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onFailed(Object... args) {
		// Failure is only logged; login is never finished from here.
		Logger.d("invokeRealName onFailed");
	}
}
