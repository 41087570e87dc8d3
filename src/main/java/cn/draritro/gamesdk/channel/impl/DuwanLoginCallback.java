/*
 * Turns the Duwan login result into the channel's login callback. It stores the account id on the
 * owning channel and builds a payload with the account id, app id and token. It then shows the
 * float button once.
 */
package cn.draritro.gamesdk.channel.impl;

import com.duwan.sdk.callback.DWCallback;

import org.json.JSONException;
import org.json.JSONObject;

class DuwanLoginCallback implements DWCallback {
	final DuwanChannel owner;

	DuwanLoginCallback(DuwanChannel channel) {
		owner = channel;
	}

	@Override
	public void onResult(int stateCode, String resultString) {
		// 5 表示登录成功
		if (stateCode == 5) {
			try {
				// The result string must be JSON with account_id and token; if either is missing,
				// the exception is only logged and neither success nor failure is reported.
				JSONObject tokenobj = new JSONObject(resultString);
				owner.accountId = tokenobj.getString("account_id");
				JSONObject acobject = new JSONObject();
				acobject.put("account_id", owner.accountId);
				acobject.put("app_id", owner.appId);
				acobject.put("token", tokenobj.getString("token"));

				// The account id is passed as both user id and user name.
				owner.implCallback.onLoginSuccess(owner.accountId,
						owner.accountId, acobject, null, null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// Runs even when parsing failed; the flag limits showing to once per channel instance,
			// at position (0, 50).
			if(!owner.floatShown) {
				owner.floatShown = true;
				owner.floatManager.showFloatButton(0, 50);
			}
		} else {
			// 登陆失败回调不要忘记调用
			owner.implCallback.onLoginFail(-1);
		}
	}
}
