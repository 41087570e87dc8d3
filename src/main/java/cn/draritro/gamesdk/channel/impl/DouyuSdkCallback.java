/*
 * Receives SDK-wide Douyu events registered in DouyuChannel.init. Code -107 is treated as an
 * account switch that logs straight into the new account, and every other error code is reported
 * as a successful relogin; onSuccess does nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.douyu.gamesdk.DouyuCallback;
import com.douyu.gamesdk.DouyuGameSdk;
import com.douyu.gamesdk.DouyuSdkParams;

import org.json.JSONException;
import org.json.JSONObject;

class DouyuSdkCallback implements DouyuCallback {
	final DouyuChannel channel;
	final ImplCallback callback;

	DouyuSdkCallback(DouyuChannel channel, ImplCallback callback) {
		this.channel = channel;
		this.callback = callback;
	}

	@Override
	public void onSuccess(DouyuSdkParams douyuSdkParams) {
		// 接入者可以在此接口获取到其它的一些参数
	}

	@Override
	public void onError(String code, String msg) {
		if ("-107".equals(code)) { // 切换账号成功
			Logger.d("setSdkCallback onError CODE_SWITCH_ACCOUNT ");
			Logger.d("login result = " + msg);
			
			// The sid is cut out of a message shaped like {sid=abc}, giving abc; the text is
			// stripped rather than parsed, so any other shape passes through largely unchanged.
			String sid = msg.replace("{sid=", "").replace("}", "");
			Logger.d("login sid = " + sid);
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject.put("sid", sid);
				jsonObject.put("sdk_version", DouyuGameSdk.getSDKVersion());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// User id and name are left empty; the JSON carries the sid and the SDK version.
			channel.callback.onLoginSuccess("", "", jsonObject, "1", null);
		} else {
			Logger.d("setSdkCallback onError code=" + code);
			callback.reloginOnFinish(0, "切换账号成功");
		}
	}
}
