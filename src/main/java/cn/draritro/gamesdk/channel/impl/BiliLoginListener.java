/*
 * Handles the result of BiliBiliChannel.login, including the second login that follows reLogin. On
 * success it stores uid and username on the channel for later charge calls. It then starts data
 * collection for that user and reports a JSON of server and account fields to the game callback.
 * Both failure and error report onLoginFail(-1).
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import cn.draritro.gamesdk.base.util.Logger;

import com.android.data.sdk.domain.model.DataParamsModel;
import com.bsgamesdk.android.callbacklistener.BSGameSdkError;
import com.bsgamesdk.android.callbacklistener.CallbackListener;
import com.bsgamesdk.android.dc.DataCollect;

import org.json.JSONException;
import org.json.JSONObject;

class BiliLoginListener implements CallbackListener {
	final BiliBiliChannel channel;

	BiliLoginListener(BiliBiliChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		// 读取登录结果并输出相关信息
		channel.uid = bundle.getString("uid");
		// username is kept only for charge's pay call; access_token is not stored on the channel
		// and travels only in the JSON below.
		channel.username = bundle.getString("username");
		String access_token = bundle.getString("access_token");
		String expire_times = bundle.getString("expire_times");
		String nickname = bundle.getString("nickname");
		Logger.d("uid: " + channel.uid
				+ " nickname: " + nickname
				+ " expire_times: " + expire_times);
		// 设置初始化参数
		DataParamsModel dataParamsModel = new DataParamsModel();
		// These values come from init's manifest parameters plus the new uid, so init must have
		// run before login.
		dataParamsModel.setMerchant_id(channel.bmerchant_id);// 设置渠道标号
		dataParamsModel.setApp_id(channel.aid);// 设置应用id
		dataParamsModel.setServer_id(channel.bserver_id);// 设置区服编号
		dataParamsModel.setUid(channel.uid);// 设置用户id
		// 初始化SDK数据
		DataCollect.getInstance().dCInit(channel.activity, dataParamsModel,channel.akey,new BiliDcExitListener(this));
		// dCInit uses channel.activity, which the login call sets, and registers
		// BiliDcExitListener for exit events from data collection.
		Logger.d("DataCollect.getInstance().dCInit(mActivity, dataParamsModel)");
		// 登录成功
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("merchant_id", channel.bmerchant_id);
			jsonObject.put("server_id", channel.bserver_id);
			jsonObject.put("server_name", channel.bserver_name);
			jsonObject.put("access_key", access_token);
			jsonObject.put("game_id", channel.aid);
			// The timestamp is in milliseconds since the epoch, taken when login succeeds.
			jsonObject.put("timestamp", System.currentTimeMillis());
			jsonObject.put("uid", channel.uid);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs even if a put threw, so the JSON may lack the later keys; uid is passed as the user
		// id and the second argument is an empty string.
		channel.callback.onLoginSuccess(channel.uid, "", jsonObject, null, null);
	}

	@Override
	public void onFailed(BSGameSdkError error) {
		// 登录功能调用失败
		// 参考errorCode
		Logger.d("onFailed ErrorCode : " + error.getErrorCode()
				+ " , ErrorMessage : " + error.getErrorMessage());
		// The failure details are only logged; the game gets -1 here, the same as from onError.
		channel.callback.onLoginFail(-1);
	}

	@Override
	public void onError(BSGameSdkError error) {
		// 登录功能调用失败
		// 参考errorCode
		Logger.d("onError ErrorCode : " + error.getErrorCode()
				+ " , ErrorMessage : " + error.getErrorMessage());
		channel.callback.onLoginFail(-1);
	}
}
