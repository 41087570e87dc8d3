/*
 * Handles login results for CommonSdkImpl11wan. A non-null account stores its uid in statsGameId
 * and builds a JSON of uid, manifest app id, timestamp and sign. It reports login success, with a
 * "1" flag when the account was switched, and then shows the floating button. Codes 8002 and 8003
 * report onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.UserAccount;

import org.json.JSONException;
import org.json.JSONObject;

class SplusLoginListener implements LoginCallBack {
	final CommonSdkImpl11wan state;

	SplusLoginListener(CommonSdkImpl11wan state) {
		this.state = state;
	}

	@Override
	public void loginSuccess(UserAccount account) {
		// A null account produces no callback and no floating button.
		if (account != null) {
			account.getUserName();
			state.statsGameId = account.getUserUid();
			// 用户账号唯一标识（user_id）
			account.getChannelName();
			account.getChannelLable();
			boolean isSwitchAccount = account.isSwitchAccount();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("uid", state.statsGameId);
				jsonObject.put("appId", MetaDataUtil.getAppId(state.activity));
				jsonObject.put("timestamp", account.getTimestamp());
				jsonObject.put("sign", account.getSign());

				// The fourth onLoginSuccess argument is "1" for a switched account and null
				// otherwise; the uid and JSON are the same in both cases.
				if (isSwitchAccount) {
					state.callback.onLoginSuccess(state.statsGameId, "", jsonObject,
							"1", null);
				} else {
					state.callback.onLoginSuccess(state.statsGameId, "", jsonObject,
							null, null);
				}
			} catch (JSONException e) {
				// If a put throws, no login success is reported, but the floating button is still
				// created below.
				e.printStackTrace();
			}
			// 调用浮标显示方法；
			PayManager.getInstance().creatFloatButton(state.activity, true, 0, 0.5f);
		}
	}

	@Override
	public void loginFaile(int code, String errorMsg) { // 错误码：8002-取消登录；8003-登录失败
		Logger.d("loginFaile code : " + code + " , errorMsg : " + errorMsg);
		// Only 8002 (cancel) and 8003 (failure) reach the game, both as -1; any other code is only
		// logged.
		if (code == 8002) {
			// 取消登录
			state.callback.onLoginFail(-1);
		} else if (code == 8003) {
			// 登录失败
			state.callback.onLoginFail(-1);
		}
	}
}
