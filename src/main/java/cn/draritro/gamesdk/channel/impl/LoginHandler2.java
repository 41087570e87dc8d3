/*
 * Handles messages posted after a Coolcloud login: for what 200 it parses the JSON text under
 * bundle key "data" and stores its access_token on the channel.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.gamesdk.base.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler2 extends Handler {

    final CoolpaySdkChannel sdk;

    LoginHandler2(CoolpaySdkChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void handleMessage(Message msg) {
        // 登录回调处理
        if (msg.what == 200) { // 登录成功，返回access_token
            JSONObject json = null;
            try {
                // Data that is not valid JSON, or lacks access_token, throws JSONException, caught
                // below, and accessToken keeps its earlier value; any other what is ignored.
                json = new JSONObject(msg.getData().getString("data"));
                sdk.accessToken = json.getString("access_token");
                Logger.d("accesstoken=" + sdk.accessToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
