/*
 * Stores the JD player id and session token on the channel for later pay and role calls. It then
 * reports the login with a JSON holding the app key, cpId, player id and appId.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.asyx.jdsdk.LoginResultListener;

import org.json.JSONException;
import org.json.JSONObject;

class JdLoginCallback implements LoginResultListener {

	private final JdChannel channel;

	JdLoginCallback(JdChannel channel) {
		this.channel = channel;
	}
	

	@Override
	public void loginFail() {
		channel.callback.onLoginFail(-1);
	}
	@Override
	public void loginSuccess(String playerId, String sessionToken) {
		channel.playerId =playerId;
		channel.sessionToken = sessionToken;
		JSONObject loginJson = new JSONObject();
		try {
			loginJson.put("3KWAN_Appkey", MetaDataUtil.getAppkey(channel.activity));
			loginJson.put("cpId", channel.cpId);
			loginJson.put("PlayerId", channel.playerId);
			loginJson.put("gameId", channel.appId);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This call sits outside the try, so the login is still reported if a put fails, with
		// whichever keys were already added. The session token goes in the second argument.
		channel.callback.onLoginSuccess(channel.playerId, channel.sessionToken, loginJson, null, null);
	}

}
