/*
 * Login listener for LeyouChannel. On success it reports the user name as the uid, together with a
 * JSON extra holding username and memkey. On failure it logs the code and message and reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.moge.sdk.listener.LoginResult;
import com.moge.sdk.listener.OnLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调
 */
class LoginListener2 implements OnLoginListener {
	final LeyouChannel holder;

	LoginListener2(LeyouChannel leyouChannel) {
		holder = leyouChannel;
	}

	@Override
	public void onLoginSuccess(LoginResult result) {
		Logger.d("登陆成功回调");
		Logger.d("userName = " + result.username + " timeStamp =" + result.logintime);
		try {
			JSONObject ext = new JSONObject();
			ext.put("username",result.username);
			ext.put("memkey",result.memkey);
			// If building the JSON throws, the success call is skipped and no login result is
			// reported.
			holder.callback.onLoginSuccess(result.username,"",ext,null,null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoginFailure(int code, String msg) {
		Logger.d("登陆失败, code = "+ code + " msg = " + msg);
		holder.callback.onLoginFail(-1);
	}
}
