/*
 * Handles the SdkCenterManger login result for BaiduCpsChannel: code 0 stores the uid, caches
 * BDCps app id, app name and tag id in CommonBackLoginInfo, reports success with a JSON of uid,
 * time, sign and those values, then tags the login; any other code reports onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;
import cn.draritro.sdk.api.LoginCallBack;

import com.baidu.fy.cps.BDCpsSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道 百度cps
 */
class BaiduLoginCallback implements LoginCallBack {

	final BaiduCpsChannel channel;

	BaiduLoginCallback(BaiduCpsChannel channel) {
		super();
		this.channel = channel;
	}

	@Override
	public void callback(int result_code, String uid, String timestamp,
			String sign, String extra) {
		if (result_code == 0) {
			channel.userId = uid;
			Logger.d("uid =" + channel.userId);
			JSONObject ext = new JSONObject();
			try {
				CommonBackLoginInfo.getInstance().bdcps_AppId = MetaDataUtil
						.getAppIdBaiducps(channel.activity2) + "";
				CommonBackLoginInfo.getInstance().bdcps_AppName = PhoneInfoUtil
						.getAppName(channel.activity2);
				CommonBackLoginInfo.getInstance().bdcps_TagId = BDCpsSDK
						.getTagID(channel.activity2);
				// A JSONException from any put skips both the success report and loginTag.
				ext.put("uid", uid);
				ext.put("time", timestamp);
				ext.put("sign", sign);

				ext.put("AppId", MetaDataUtil.getAppIdBaiducps(channel.activity2) + "");
				ext.put("AppName", PhoneInfoUtil.getAppName(channel.activity2));
				ext.put("TagId", BDCpsSDK.getTagID(channel.activity2));
				channel.callback2.onLoginSuccess(channel.userId, channel.userId, ext, null,
						null);
				// Runs after onLoginSuccess, since loginTag needs the userId set above.
				channel.loginTag();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			channel.callback2.onLoginFail(-1);
		}
	}

}
