/*
 * Receives every AnFengSDK result and turns it into ImplCallback calls on the channel, with 0 for
 * success and -1 or -2 for failure. Login success stores the uid on the channel and sends JSON
 * holding open_id, token, app id and platform_api_version. onChangeUser uses the channel's
 * reLoginPending flag to decide between reporting a switch and starting a new login.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.anfeng.pay.inter.AnFengSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道 安锋
 */
class AnFengListener implements AnFengSDKListener {
	final AnFengChannel channel;

	AnFengListener(AnFengChannel anFengChannel) {
		this.channel = anFengChannel;
	}

	@Override
	public void onInitSuccess() {
		channel.callback.initOnFinish(0, "初始化成功");
	}

	@Override
	public void onInitFailure(String s) {
		channel.callback.initOnFinish(-1, "初始化失败");
	}

	@Override
	public void onLoginSuccess(String uid, String token) {
		channel.userId = uid;
		JSONObject jObj = new JSONObject();
		try {
			jObj.put("open_id", uid);
			jObj.put("token", token);
			// The app id comes from metadata through the channel's stored activity; appending ""
			// makes it a string.
			jObj.put("app_id", MetaDataUtil.getAnFengAppId(channel.activity)+"");
			jObj.put("platform_api_version", 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The uid fills both leading arguments; the last two are null.
		channel.callback.onLoginSuccess(channel.userId, channel.userId, jObj, null, null);
	}
	@Override
	public void onLoginFailure(String s) {
		channel.callback.onLoginFail(-1);
	}

	@Override
	public void onLoginCancel() {
		channel.callback.onLoginFail(-1);
	}

	@Override
	public void onChangeUser() {// 账号切换
		Logger.d("..onChangeUser");
		// No pending reLogin means the switch came from the user.
		if (!channel.reLoginPending) {// 用户自行切换
			channel.callback.reloginOnFinish(0, "用户切换账号");
			Logger.d("..notice ReloginOnFinish");
		} else {// 调用重新登陆后收到本回调
			channel.reLoginPending = false;
			Logger.d("..notice login");
			// Passing null is enough because login only uses the activity.
			channel.login(channel.activity, null);
		}
	}

	@Override
	public void onLogout() {
		Logger.d("..onLogout  this is show exit view");
		channel.callback.exitViewOnFinish(0, "游戏退出");
	}

	@Override
	public void onPreventWallowQuery(String s) {

	}

	@Override
	public void onRealNameRegister(String s) {
		Logger.d("anfen onRealNameRegister msg = "+s);
	}

	@Override
	public void onPaySuccess(String s) {
		channel.callback.onPayFinish(0);
	}

	@Override
	public void onPayFailure(String s) {
		// Failure, cancel and underway all report -2, so the caller cannot tell them apart.
		channel.callback.onPayFinish(-2);
	}

	@Override
	public void onPayCancel() {
		channel.callback.onPayFinish(-2);
	}

	@Override
	public void onPayUnderway(String s) {
		channel.callback.onPayFinish(-2);
	}

}
