/*
 * Receives the result of the Tencent login started by TencentChannel.login. It copies the returned
 * credentials into the owner's shared userInfo, which later order and Unipay payment calls read.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class LoginListener4 implements IUiListener {
	final TencentChannel owner;

	LoginListener4(final TencentChannel owner) {
		this.owner = owner;
	}

	@Override
	public void onError(UiError e) {
		Logger.d("onError");
		Logger.d(e);
		owner.notifyLoginResult(-1);
	}

	@Override
	public void onComplete(Object obj) {
		try {
			Logger.d("onComplete");
			Logger.d(obj);
			// The response is parsed from its string form. Any absent key throws JSONException and
			// the login is reported as failed with -1, but fields read before that key stay set on
			// userInfo.
			JSONObject jo = new JSONObject(obj.toString());
			owner.userInfo.accessToken = jo.getString("access_token");
			owner.userInfo.openid = jo.getString("openid");
			owner.userInfo.payToken = jo.getString("pay_token");
			jo.getString("expires_in");
			owner.userInfo.pf = jo.getString("pf");
			owner.userInfo.pkey = jo.getString("pfkey");
			owner.userInfo.openid = jo.getString("openid");
			owner.callback.onLoginSuccess(owner.userInfo.openid,"",null,null,null);
		}catch (JSONException e) {
			e.printStackTrace();
			owner.callback.onLoginFail(-1);
		}
	}

	@Override
	public void onCancel() {
		Logger.d("onCancel");
		owner.notifyLoginResult(2);
	}

}
