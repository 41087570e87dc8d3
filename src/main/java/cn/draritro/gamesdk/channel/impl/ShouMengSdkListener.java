/*
 * Turns the ShouMeng SDK's integer result codes into ImplCallback calls on the owning
 * ShouMengChannel, with code 0 meaning success in every handler. A successful login also fills the
 * channel's userId and userName and shows the floating button, and logout handling reads and
 * clears the channel's reloginPending flag.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.sdklm.entity.CallbackInfo;
import com.sdklm.listener.OnSDKListener;
import com.sdklm.shoumeng.sdk.game.ShouMengSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

class ShouMengSdkListener implements OnSDKListener {

	final ShouMengChannel channel;

	ShouMengSdkListener(ShouMengChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onPay(int type) {
		// Any non-zero pay code is reported as -2.
		switch (type) {
			case 0:
				channel.callback.onPayFinish(0);
				break;
			default :
				channel.callback.onPayFinish(-2);
				break;
		}
	}

	@Override
	public void onLogout(int type) {
            Logger.d("isGameLogout = " + channel.reloginPending + " , onLogout code = " + type);
		// Non-zero logout codes are ignored.
		if(type == 0){
                    if(channel.reloginPending){
                        Logger.d("on game logout success");
                        channel.reloginPending = false;
                    }else{
                        Logger.d("on float ball logout success");
                        channel.callback.reloginOnFinish(0, "浮标切换账号");
                    }
		}
	}

	@Override
	public void onLogin(CallbackInfo info, int type) {
		switch (type) {
			case 0:
                channel.userId = info.getUserId();
				// userName is simply a copy of the user id.
				channel.userName = channel.userId;
				JSONObject obj = new JSONObject();
				try {
					obj.put("user_id", info.getUserId());
					obj.put("login_account", info.getUserAccount());
					obj.put("session_id", info.getTokenInfo());//token
					// platform_api_version is the integer 2 here.
					obj.put("platform_api_version", 2);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				channel.callback.onLoginSuccess(channel.userId, channel.userName, obj, null, null);
				// Uses the activity the channel last recorded. Because userId is now set, later
				// controlFlow calls will toggle this button.
				ShouMengSDKManager.getInstance(channel.activity).sdkFloat(true);
				break;
			default:
				channel.callback.onLoginFail(-1);
				break;
		}
	}

	@Override
	public void onInit(int type) {
		if(type == 0){
			channel.callback.initOnFinish(0, "初始化成功");
		} else {
			channel.callback.initOnFinish(-1, "初始化失败,获取参数失败");
		}
	}

	@Override
	public void onExit(int type) {
		// Codes other than 0 and 201 produce no exit callback.
		if(type == 0){
			channel.callback.exitViewOnFinish(0, "游戏退出");
		} else if(201 == type){
			channel.callback.exitViewOnFinish(-1, "继续游戏");
		}
	}
}
