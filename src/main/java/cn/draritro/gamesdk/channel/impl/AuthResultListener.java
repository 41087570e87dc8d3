/*
 * Turns the Lenovo auto-login result into a game login callback. On success, the returned string
 * goes in a JSON extra under lpsust, with the Lenovo app id as realm, and is reported with an
 * empty uid and token. On failure, -1 is reported.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.lenovo.lsf.gamesdk.IAuthResult;

import org.json.JSONException;
import org.json.JSONObject;

class AuthResultListener implements IAuthResult {
	final LenovoChannel channel;
	final Activity activity;

	AuthResultListener(LenovoChannel lenovoChannel, Activity activity) {
		this.channel = lenovoChannel;
		this.activity = activity;
	}

	@Override
	public void onFinished(boolean success, String result) {
		if (success) {
			JSONObject stringJson = new JSONObject();
			try {
				stringJson.put("lpsust", result);
				stringJson.put("realm", MetaDataUtil.getAppidLenovo(activity));
				// If building the JSON throws, only the stack trace is printed, so neither the
				// success nor the failure callback fires.
				channel.callback.onLoginSuccess("","",stringJson,null,null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else {
			channel.callback.onLoginFail(-1);
		}
	}
}
