/*
 * Finishes an Anzhi login on a worker thread. It packs the app key, SDK token and device id into
 * the login JSON and reports the login, then adds the floating window and asks the channel's
 * handler to show it.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

class AnzhiLoginRunnable implements Runnable {

	final AnzhiGameCallback callback;
	final String token;
	final String deviceId;

	AnzhiLoginRunnable(AnzhiGameCallback anzhiGameCallback,String token, String deviceId) {
		callback = anzhiGameCallback;
		this.token = token;
		this.deviceId = deviceId;
	}

	@Override
	public void run() {
		// Gives this thread a looper before the SDK calls; Looper.loop at the end keeps it
		// handling messages.
		Looper.prepare();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("appkey", callback.channel.appKey);
			jsonObject.put("cptoken", token);
			jsonObject.put("deviceId", deviceId);
			
			jsonObject.put("platform_api_version", 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both id arguments are empty strings, so the JSON is the only login data passed on.
		callback.callback.onLoginSuccess("", "", jsonObject, null, null);

		callback.channel.sdk.addPop(callback.channel.activity);
		callback.channel.handler.sendEmptyMessage(1);

		Looper.loop();
	}

}
