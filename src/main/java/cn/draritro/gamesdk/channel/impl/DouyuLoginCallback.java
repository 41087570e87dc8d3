/*
 * Converts a Douyu login result into the channel's login-success payload. It extracts the sid from
 * the SDK parameters and wraps it, with the SDK version, in a session JSON. Any SDK login error
 * becomes a single failure code.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.douyu.gamesdk.DouyuCallback;
import com.douyu.gamesdk.DouyuGameSdk;
import com.douyu.gamesdk.DouyuSdkParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调
 */
class DouyuLoginCallback implements DouyuCallback {
	final DouyuChannel channel;
	
	DouyuLoginCallback(DouyuChannel douyuChannel) {
		channel = douyuChannel;
	}

	@Override
	public void onSuccess(DouyuSdkParams params) {
		Logger.d("login result received");
		// The sid is cut out of the params' string form, so "{sid=abc}" becomes "abc"; any other
		// text in that string stays in the value.
		String sid = params.toString().replace("{sid=", "").replace("}", "");

		Logger.d("login sid received");

		JSONObject sessionJsonObject = new JSONObject();

		try {
			sessionJsonObject.put("sid", sid);
			sessionJsonObject.put("sdk_version", DouyuGameSdk.getSDKVersion());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// User id and name are left empty here; only the session JSON carries the login data.
		channel.callback.onLoginSuccess("", "", sessionJsonObject, null, null);
	}

	@Override
	public void onError(String code, String msg) {
		Logger.d("login err  code=" + code + "  msg=" + msg);
		// The SDK's own code and message are only logged; the game always sees -1.
		channel.callback.onLoginFail(-1);
	}
}
