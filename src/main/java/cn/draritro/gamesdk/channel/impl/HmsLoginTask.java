/*
 * Builds the Huawei login JSON from the player data, the channel's app id, merchant id and push
 * token, and the adult status. It reports the result through onLoginSuccess with the player id as
 * the user id, then keeps its thread in a looper.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import com.huawei.hms.support.api.entity.game.GameUserData;

import org.json.JSONException;
import org.json.JSONObject;

class HmsLoginTask implements Runnable {

	private final HuaweiChannel channel;
	private final GameUserData userData;
	private final int hasAdult;

	HmsLoginTask(HuaweiChannel channel, GameUserData userData, int hasAdult) {
		this.channel = channel;
		this.userData = userData;
		this.hasAdult = hasAdult;
	}

	@Override
	public void run() {
		// Looper.prepare throws if this thread already has a looper, so this task cannot run on
		// the main thread.
		Looper.prepare();
		JSONObject loginJson = new JSONObject();
		try {
			loginJson.put("appId", channel.appId);
			loginJson.put("cpId", channel.merchantId);
			loginJson.put("ts", userData.getTs());
			loginJson.put("playerId", userData.getPlayerId());
			loginJson.put("playerLevel", userData.getPlayerLevel());
			loginJson.put("playerSign", userData.getGameAuthSign());
			loginJson.put("hasAdult", hasAdult);
			loginJson.put("platform_api_version", 3);
			loginJson.put("push_token", channel.pushToken);

			channel.callback.onLoginSuccess(userData.getPlayerId(), "",
					loginJson, null, null);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// loop() blocks until this looper is quit. It is still reached after a JSONException, in
		// which case onLoginSuccess has been skipped.
		Looper.loop();
	}

}
