/*
 * Turns the XMW login result into a host login. Code 99 is a cancel and is reported as 2.
 * Otherwise the authorization code from the data is wrapped with the app id into an
 * authorization_code grant and passed to onLoginSuccess, together with the owner's token handler.
 */
package cn.draritro.gamesdk.channel.impl;

import com.xmwsdk.inface.XmwIDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

class XmwLoginCallback implements XmwIDispatcherCallback {
	final XmwChannel owner;

	XmwLoginCallback(final XmwChannel owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished(int code, String data) {
		if (code == 99) {
			owner.callback.loginOnFinish(2,"取消登陆");
		} else {
			try {
				JSONObject jsonObject = new JSONObject(data);
				String authorization_code = jsonObject.optString("authorization_code", "");
				// A missing or empty code, or data that is not JSON, reports login failure -1.
				if (!"".equalsIgnoreCase(authorization_code)) {
					JSONObject jo = new JSONObject();
					try {
						jo.put("client_id", owner.appId);
						jo.put("grant_type", "authorization_code");
						jo.put("code", authorization_code);
						jo.put("refresh_token", "");
						jo.put("platform_api_version", 2);
					} catch (Exception e) {
						e.printStackTrace();
					}
					owner.callback.onLoginSuccess("","",jo,null,owner.handler);
				} else {
					owner.callback.onLoginFail(-1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				owner.callback.onLoginFail(-1);
			}
		}
	}
}
