/*
 * Parses the Lewan login result, a JSON string, into the channel's fields. It then forwards the
 * user id, an empty name and a JSON object of app id, code, password, token and channelId to the
 * game.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.lewanduo.sdk.view.LoginView;

import org.json.JSONException;
import org.json.JSONObject;

class LewanLoginCallback implements LoginView.LoginStateInfo {

	final LewanChannel channel;

	LewanLoginCallback(LewanChannel lewanChannel) {
		this.channel = lewanChannel;
	}

	@Override
	public void onLoginSuccess(String loginStateData) {
		JSONObject loginJson;
		String token;
		// 返回数据含密码与令牌，不写入日志
		Logger.d("登录成功回调");
		try {
			// getString throws when a key is missing or the text is not JSON. The outer catch then
			// reports -1, and any fields read before the missing key keep their new values.
			loginJson = new JSONObject(loginStateData);
			channel.code = loginJson.getString("code");
			channel.userId = loginJson.getString("userId");
			loginJson.getString("userName");
			channel.registTime = loginJson.getString("registTime");
			channel.password = loginJson.getString("password");
			token = loginJson.getString("token");
			channel.channelId = loginJson.getString("channelId");
			JSONObject obj = new JSONObject();
			try {
				// The app id comes from the channel's stored activity, which login set.
				obj.put("app_id", "" + MetaDataUtil.getAppId(channel.activity));
				obj.put("code", channel.code);
				obj.put("password", channel.password);
				obj.put("token", token);
                obj.put("channelId", channel.channelId);
				// The user name sent to the game is empty; the parsed userName is not passed on.
				channel.callback.onLoginSuccess(channel.userId, "", obj, null, null);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			channel.callback.onLoginFail(-1);
		}

	}

	@Override
	public void onLoginFailed(String errorMessage) {
		// Failure and cancel both report -1 to the game; only the failure logs a message.
		Logger.d("登录失败回调,错误信息=" + errorMessage);
		channel.callback.onLoginFail(-1);
	}

	@Override
	public void onLoginCancel() {
		Logger.d("登录取消");
		channel.callback.onLoginFail(-1);
	}

}
