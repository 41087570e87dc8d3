/*
 * Turns SMPlatformManager login events into ImplCallback calls on the channel.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.smwl.smsdk.abstrat.SMLoginListener;
import com.smwl.smsdk.bean.SMUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

class LoginListener5 extends SMLoginListener {
	final GameSdkChannel outer;

	LoginListener5(GameSdkChannel gameSdkChannel) {
		outer = gameSdkChannel;
	}

	@Override
	public void onLoginSuccess(SMUserInfo smUserInfo) {
		// Kept on the channel for later use.
		outer.token = smUserInfo.getTokenkey();
		Logger.d("onLoginSuccess token : " + outer.token);

		JSONObject jsonObject = new JSONObject();
		try {
			// A JSONException here would leave the object empty; it is still passed on.
			jsonObject.put("tokenkey",outer.token);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The token travels only inside the JSON under "tokenkey"; the other arguments are empty
		// or null.
		outer.callback.onLoginSuccess("","",jsonObject,null,null);
	}

	@Override
	public void onLoginFailed(String errorMsg) {
		outer.callback.onLoginFail(-1);
		Logger.d("onLoginFailed" + errorMsg);
	}

	@Override
	public void onLoginCancell(String errorMsg) {
		// Cancellation is reported with the same -1 code as failure, so callers cannot tell the
		// two apart by code.
		outer.callback.onLoginFail(-1);
		Logger.d("onLoginCancell" + errorMsg);
	}

	@Override
	public void onLogoutSuccess() {
		Logger.d("onLogoutSuccess");
		// A logout from the library is reported as a finished re-login with code 0.
		outer.callback.reloginOnFinish(0,"注销账号成功,返回登陆界面");
	}
}
