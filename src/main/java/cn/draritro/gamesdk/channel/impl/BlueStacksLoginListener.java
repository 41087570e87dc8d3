/*
 * Maps the SDK's login callback to the game. Code 0 reports the account guid and token as a JSON
 * login success, and code -10 reports onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.shunwang.bluestack.open.BSCallbackListener;
import com.shunwang.bluestack.open.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

class BlueStacksLoginListener implements BSCallbackListener<LoginResult> {
	final BlueStacksChannel channel;

	BlueStacksLoginListener(BlueStacksChannel channel) {
		this.channel = channel;
	}

	@Override
	public void callback(int code, LoginResult result) {
		onLoginResult(code, result);
	}

	public void onLoginResult(int code, LoginResult result) {
		Logger.d("BSGameSDK login callBack code = " + code);
		switch (code) {
		case -10:
		 channel.callback.onLoginFail(-1);
			break;
		case 0:
			try {
				JSONObject object = new JSONObject();
				object.put("bs_guid", result.getGuid());
				object.put("bs_token", result.getAccessToken());
				// The guid also serves as the user id argument.
				channel.callback.onLoginSuccess(result.getGuid(), "", object, null,
						null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// Any other code is only logged, which leaves the game without a login result.
		default:
			break;
		}
	}
}
