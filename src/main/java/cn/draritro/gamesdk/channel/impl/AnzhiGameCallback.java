/*
 * Routes the Anzhi SDK's numeric callback codes to two listeners: init, account-switch and exit
 * results go to the channel's callback, and login and payment results go to the ImplCallback given
 * at construction.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.anzhi.sdk.middle.manage.GameCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class AnzhiGameCallback implements GameCallBack {

	final AnzhiChannel channel;
	final ImplCallback callback;

	AnzhiGameCallback(AnzhiChannel anzhiChannel, ImplCallback implCallback) {
		channel = anzhiChannel;
		callback = implCallback;
	}

	@Override
	public void callBack(int code, String result) {
		Logger.d("code: "+code+", result: "+result);
		JSONObject jsonObject;
		switch (code) {
		case 3:
			channel.callback.initOnFinish(0, "初始化成功");
			break;
		case 0: //登陆
			try {
				jsonObject = new JSONObject(result);
				int codeInt = jsonObject.optInt("code");

				// Only inner code 200 is success; the token and device id go to AnzhiLoginRunnable
				// on a new thread, so this returns without waiting.
				if (codeInt == 200) {

					String access_token = jsonObject.optString("cptoken");
					String deviceId = jsonObject.optString("deviceId");
					new Thread(new AnzhiLoginRunnable(this, access_token, deviceId)).start();
					

				} else {
					String codeDesc = jsonObject.optString("codeDesc");
					callback.onLoginFail(-1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1://切换账号 
			channel.callback.reloginOnFinish(0, "用户切换账号");
			break;
		case 2: //支付
			try {
				jsonObject = new JSONObject(result);
				int payStatus = jsonObject.optInt("payStatus");
				// payStatus 1 reports 0; any other value, including a missing field that optInt
				// reads as 0, reports -2.
				if(payStatus==1){
					//成功
					callback.onPayFinish(0);
				}else if(payStatus== 2){
					//失败--支付取消
					callback.onPayFinish(-2);
				}else{
					//失败--支付失败
					callback.onPayFinish(-2);
				}
			} catch (JSONException e) {
			}
			break;
		case 4://游戏退出
			channel.callback.exitViewOnFinish(0, "游戏退出");
			break;
		// Exit and continue share one method, told apart by status 0 versus -1.
		case 5://游戏继续
			channel.callback.exitViewOnFinish(-1, "继续游戏");
			break;
		case 6://支付失败
			callback.onPayFinish(-2);
			break;
		// Other codes are ignored.
		default:
			break;
		}

	}
}
