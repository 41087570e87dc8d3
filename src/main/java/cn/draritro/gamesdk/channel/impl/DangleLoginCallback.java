/*
 * Receives the Downjoy login result; on code 2000 it stores the umid on the channel and reports
 * success with a JSON object holding the app id, token and umid, and any other code reports
 * onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import com.downjoy.CallbackListener;
import com.downjoy.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

class DangleLoginCallback implements CallbackListener<LoginInfo> {
	final DangleChannel channel;

	DangleLoginCallback(DangleChannel channel) {
		this.channel = channel;
	}

	@Override
	public void callback(int resultCode, Object resultObj) {

		LoginInfo info = (LoginInfo) resultObj;
		handleLoginResult(resultCode, info);
	}

	public void handleLoginResult(int resultCode, LoginInfo info) {
		// A null LoginInfo reports neither success nor failure, whatever the code.
		if (info != null) {
			switch (resultCode) {
			case 2000:
				String umid = info.getUmid();// UMID用于查询当前用户信息
				String useName = info.getUserName();
				String token = info.getToken();
				channel.umid = umid;
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("appid", channel.dangleAppId);
					jsonObject.put("token", token);
					jsonObject.put("umid", channel.umid);
					// The umid is also passed as the user id; if building the JSON throws, no
					// success is reported.
					channel.callback.onLoginSuccess(channel.umid, useName, jsonObject, null, null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				channel.callback.onLoginFail(-1);
				break;
			}
		}
	}

}
