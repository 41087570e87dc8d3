/*
 * Turns the YWGameSDK login token into the game's login result. A non-empty token is sent as
 * accessToken inside JSON with empty user ids, while a null or empty token reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import com.yw.game.bridge.YWGameLoginCallback;

import org.json.JSONException;
import org.json.JSONObject;

class YwLoginCallback implements YWGameLoginCallback {
    final YwGameChannel channel;

    YwLoginCallback(YwGameChannel channel) {
        this.channel = channel;
    }

    @Override
    public void loginResultCallBack(final String token) {
        if (!TextUtils.isEmpty(token)) {
            JSONObject pData = new JSONObject();
            try {
                pData.put("accessToken", token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            channel.callback.onLoginSuccess("", "", pData, null, null);
        } else {
            channel.callback.onLoginFail(-1);
        }
    }
}
