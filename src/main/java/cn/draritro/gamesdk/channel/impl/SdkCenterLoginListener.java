/*
 * Handles the result of the login view. On code 0 it stores uid on the channel and passes uid,
 * time and sign to onLoginSuccess as a JSON object. Any other code reports onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.sdk.api.LoginCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class SdkCenterLoginListener implements LoginCallBack {
	final ZhuoyouChannel owner;

	SdkCenterLoginListener(ZhuoyouChannel channel) {
		this.owner = channel;
	}

	@Override
	public void callback(int code, String uid, String time, String sign,
			String extra) {
		Logger.d("arg0 " + code + "arg1 " + uid);
			if (code == 0) {

				// The uid is stored on the channel before the callback runs, so the channel
				// already holds it when onLoginSuccess executes.
				owner.uid = uid;
				JSONObject sd = new JSONObject();
				try {
					sd.put("uid", uid);
					sd.put("time", time);
					sd.put("sign", sign);
					this.owner.callback.onLoginSuccess(owner.uid, "", sd,null,null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				this.owner.callback.onLoginFail(-1);
			}
	}
}
