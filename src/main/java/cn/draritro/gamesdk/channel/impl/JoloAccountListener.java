/*
 * Turns Jolo account results into host login callbacks. Result code -1 with an intent copies the
 * user extras into a new JoloUserInfo on the channel. It then reports success, with the session id
 * in a JSON object, when a user id is present. Any other code or a null intent reports failure
 * with -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.channel.entry.JoloUserInfo;

import com.jolo.account.Jolo;

import org.json.JSONObject;

class JoloAccountListener implements Jolo.onAccountResult {
	final JoloChannel channel;

	JoloAccountListener(JoloChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onAccount(int resultCode, Intent intent) {
		if (resultCode == -1 && intent != null ) {
			// A result within 1500 ms of the last accepted one is dropped with no callback. With
			// lastLoginTime 10000, a result at 11200 gives 1200 < 1500 and is dropped, while one
			// at 11600 is accepted and becomes the new lastLoginTime.
			if ((System.currentTimeMillis() - channel.lastLoginTime) < 1500) {
				Log.e("commonsdk", "调用登录间隔太快");
				return;
			} else {
				channel.lastLoginTime = System.currentTimeMillis();
			}
			Logger.d(" code : " + resultCode);
			
            String username = intent.getStringExtra("user_name"); 
            String usersessionid = intent.getStringExtra("user_session"); 
            String userid = intent.getStringExtra("user_id");
            String accountsign = intent.getStringExtra("game_signature");
            String accountJSON = intent.getStringExtra("signature_string");
            
            
            JoloUserInfo	userInfo = new JoloUserInfo();
            userInfo.setUserName(username);
            userInfo.setUserSession(usersessionid);
            userInfo.setUserId(userid);
            userInfo.setGameSignature(accountsign);
            userInfo.setSignatureString(accountJSON);
            
            // The info is stored whether or not success is reported below; charge reads its user
            // id and name.
            channel.userInfo = userInfo;
            Logger.d("onAccount account = " + accountJSON);
			Logger.d("onAccount account_sign = " + accountsign);
			// With an empty user id, nothing at all is reported to the host.
			if (!TextUtils.isEmpty(userid)) {
				try {
					JSONObject object = new JSONObject();
					object.put("sessionid", usersessionid);
					channel.callback.onLoginSuccess(userid + "", username, object, null, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
            
		}else {
			 channel.callback.onLoginFail(-1);
		}
	}

}
