/*
 * Turns a successful HuoSdkManager login into the game's login success. It packs the member id,
 * the token and, when present, real-name data into a JSON ext, then reports the uid through the
 * init listener's callback. Login errors are only logged, so the game receives no failure
 * callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.model.LoginErrorMsg;
import com.huosdk.gamesdk.model.LogincallBack;

import org.json.JSONObject;

class HuoLoginListener implements OnLoginListener {
    final HuoInitListener owner;

    HuoLoginListener(HuoInitListener owner) {
        this.owner = owner;
    }

    public void loginSuccess(LogincallBack result) {
        Logger.d("loginSuccess");
        //实名制需要的参数
        try {
            // Any exception while building ext is only printed and no
            // login success is reported.
            JSONObject ext = new JSONObject();
            ext.put("mem_id", result.mem_id);
            ext.put("user_token", result.user_token);
            if (result.authInfo != null) {
                ext.put("idNumber", result.authInfo.idNumber);
                ext.put("realname", result.authInfo.realname);
                ext.put("birthday", result.authInfo.birthday);
            }

            // The username is passed empty and the last two arguments as null.
            owner.callback.onLoginSuccess(result.uid, "", ext, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loginError(LoginErrorMsg errorMessage) {
        Logger.d("loginError , code : " + errorMessage.code + " , msg : " + errorMessage.msg);
    }
}
