/*
 * Handles messages sent to the 3k implementation's loginHandler. A message with what 119 and a
 * JSON payload is parsed for the previous user id and an action code. Both are then passed to the
 * helper's onChannelLoginFail.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.channel.impl.k3.ThreeKSdkHelper;

import org.json.JSONException;
import org.json.JSONObject;

class LoginFailHandler extends Handler {
	final CommonSdkImpl3k owner;

	LoginFailHandler(CommonSdkImpl3k owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with any other what, or with a null obj, are ignored.
		if(msg.what == 119 && msg.obj != null) {
			Logger.d("CommonSdkImpl3k 融合登录失败 Handler msg = " + msg.obj.toString());
			String previousUserId = null;
			// 解析失败时按0处理
			int actionChannelLoginUserInfo = 0;

			try {
				JSONObject json = new JSONObject(msg.obj.toString());
				if(json.has("previousUserId")) {
					previousUserId = json.getString("previousUserId");
				}

				actionChannelLoginUserInfo = json.getInt("actionChannelLoginUserInfo");
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// This runs in finally, so the helper is notified even when parsing fails, with
				// whatever was read before the failure. For example, a payload with previousUserId
				// but no actionChannelLoginUserInfo still passes that id with code 0.
				ThreeKSdkHelper.getInstance().onChannelLoginFail(previousUserId, actionChannelLoginUserInfo);
			}

		}
	}
}
