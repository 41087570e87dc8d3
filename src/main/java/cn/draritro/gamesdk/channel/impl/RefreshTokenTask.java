/*
 * When run, passes the given JSON to the channel callback's refreshToken.
 */
package cn.draritro.gamesdk.channel.impl;

import org.json.JSONObject;

class RefreshTokenTask implements Runnable {
	final YsdkChannel.YsdkCallback outer;
	final JSONObject json;

	RefreshTokenTask(YsdkChannel.YsdkCallback ysdkCallback, JSONObject jsonObject) {
		outer = ysdkCallback;
		json = jsonObject;
	}

	@Override
	public void run() {
		outer.channel.callback.refreshToken(json);
	}
}
