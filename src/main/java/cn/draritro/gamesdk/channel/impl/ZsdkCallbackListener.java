/*
 * Global callback registered with ZSDK after init succeeds; it turns login, logout and pay events
 * into ImplCallback calls. Login success passes the uid and a JSON object holding the token.
 * Logout branches on the channel's isRelogin flag. A logout requested by reLogin starts a new
 * login at once, while any other logout reports reloginOnFinish(3).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.zsdk.sdklib.open.IZSDKCallback;
import com.zsdk.sdklib.open.respinfo.UserResp;

import org.json.JSONException;
import org.json.JSONObject;

class ZsdkCallbackListener implements IZSDKCallback {
    final ZsdkChannel owner;

    ZsdkCallbackListener(ZsdkChannel channel) {
        this.owner = channel;
    }

    public void onLoginSuccess(UserResp userResp) {
        Logger.d("onLoginSuccess");
        JSONObject sd = new JSONObject();
        try {
			sd.put("token", userResp.getToken());
			// The second id argument is empty here; the token travels only inside the JSON.
			this.owner.callback.onLoginSuccess(userResp.getUid(), "", sd, null,null);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }

    public void onLoginFailure(int code, String msg) {
        Logger.d("onLoginFailure code : " + code + " msg : " + msg);
        this.owner.callback.onLoginFail(-1);
    }

    public void onLogout() {
        Logger.d("onLogout");
        if(this.owner.isRelogin) {
        	Logger.d("game logout");
            // login clears isRelogin, so the next logout that reLogin did not request takes the
            // else branch.
            this.owner.login(this.owner.activity, this.owner.loginInfo);
        }else {
            Logger.d("浮标注销");
            this.owner.callback.reloginOnFinish(3, "浮标切换账号");
            this.owner.isRelogin = false;
        }
    }

    public void onPayResponse() {
        Logger.d("onPayResponse");
        this.owner.callback.onPayFinish(0);
    }

    public void onPayFailure(int code, String msg) {
        Logger.d("onPayFailure code : " + code + " , msg : " + msg);
        this.owner.callback.onPayFinish(-2);
    }
}
