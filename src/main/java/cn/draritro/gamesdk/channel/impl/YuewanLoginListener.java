/*
 * Turns SDK login results into ImplCallback calls. On success it stores the user name as the
 * channel user id and passes the token in a JSON with platform_api_version 2. On an error it logs
 * the code and message and reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;

import org.json.JSONObject;

class YuewanLoginListener implements OnLoginListener {

	final YuewanChannel channel;

	YuewanLoginListener(YuewanChannel yuewanChannel) {
		channel = yuewanChannel;
	}

	@Override
	public void loginSuccess(LogincallBack logincallback) {
		// This name is later sent as uId with every payment.
		channel.userId = logincallback.username;
		JSONObject jsonParams = new JSONObject();
		try {
			jsonParams.put("token", logincallback.udtoken);
			
			jsonParams.put("platform_api_version", 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 Logger.d(" loginSuccess : "+logincallback.toString());
		 // The same user name fills both id arguments.
		 channel.callback.onLoginSuccess(channel.userId, channel.userId, jsonParams, null, null);
	}

	@Override
	public void loginError(LoginErrorMsg errorMsg) {
		Logger.d("loginError code : "+errorMsg.code+" , msg : "+errorMsg.msg);
		channel.callback.onLoginFail(-1);
	}

}
