/*
 * Maps U8 platform callbacks onto the owning U8Channel's ImplCallback, reading the callback field
 * when each event arrives, so init must have set it. Init, login and pay each have one result code
 * that counts as success, and every other code is reported as failure. A logout restarts login on
 * the channel, which is how U8Channel.reLogin completes an account switch.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.verify.UToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class U8ChannelListener implements U8InitListener {
    final U8Channel channel;

    U8ChannelListener(U8Channel channel) {
        this.channel = channel;
    }

    public void onInitResult(int code, String msg) {
        Logger.d("onInitResult code = " + code + " , msg = " + msg);
        switch (code) {
            // Code 1 is the only init code treated as success; anything else is reported as -1.
            case 1:
                this.channel.callback.initOnFinish(0, "SDK初始化成功");
                return;
            default:
                this.channel.callback.initOnFinish(-1, "SDK初始化失败");
                return;
        }
    }

    public void onLoginResult(int code, UToken token) {
        Logger.d("onLoginResult code = " + code);
        switch (code) {
            // Code 4 means login success. The user id is turned into a string by concatenation and
            // sent with the username and a JSON of userID and token.
            case 4:
                Logger.d("userID = " + token.getUserID());
                try {
                    JSONObject userJson = new JSONObject();
                    userJson.put("userID", token.getUserID());
                    userJson.put("token", token.getToken());
                    this.channel.callback.onLoginSuccess("" + token.getUserID(), token.getUsername(), userJson, null, null);
                    return;
                } catch (JSONException e) {
                    // A JSON error is printed and nothing is reported, so neither success nor
                    // failure reaches the callback.
                    e.printStackTrace();
                    return;
                }
            default:
                this.channel.callback.onLoginFail(-1);
                return;
        }
    }

    public void onSwitchAccount(UToken uToken) {
        Logger.d("onSwitchAccount");
    }

    public void onLogout() {
        Logger.d("onLogout");
        // U8Channel.reLogin relies on this: its logout arrives here, and a fresh login starts with
        // the channel's stored Activity and loginInfo.
        channel.login(channel.activity, channel.loginInfo);
    }

    public void onPayResult(int code, String msg) {
        Logger.d("onPayResult code = " + code + " , msg = " + msg);
        switch (code) {
            // Code 10 is the only pay success code and is reported as 0; any other code is
            // reported as -2.
            case 10:
                this.channel.callback.onPayFinish(0);
                return;
            default:
                this.channel.callback.onPayFinish(-2);
                return;
        }
    }

    /**
     * Product query results are ignored.
     */
    public void onProductQueryResult(List<ProductQueryResult> results) {
        
    }
}
