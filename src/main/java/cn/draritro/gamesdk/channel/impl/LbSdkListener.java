/*
 * Receives every LB SDK result for LbChannel and maps it onto the ImplCallback. In every handler
 * here, SDK code 1 is success and any other code becomes that event's failure value. Login is the
 * only event that writes back into the channel: it stores the username as both uid and username
 * before reporting success.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;
import com.lb.sdk.listener.ILBSDKListener;

import org.json.JSONException;
import org.json.JSONObject;

class LbSdkListener implements ILBSDKListener {
    final LbChannel channel;
    final ImplCallback callback;

    LbSdkListener(LbChannel channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    public void onResult(Response response) {
        // General results are only logged; the code-1 branch does nothing.
        Logger.d("普通回调 " + response.getCode());
        if (response.getCode() == 1) {
        }

    }

    public void onPayResult(Response response) {
        Logger.d("onPayResult : code = " + response.getCode() + " msg = " + response.getMsg());
        // Code 1 maps to pay result 0, and every other code maps to -2.
        switch(response.getCode()) {
        case 1:
            this.callback.onPayFinish(0);
            break;
        default:
            this.callback.onPayFinish(-2);
        }

    }

    public void onLogout(Response response) {
        Logger.d("注销回调 " + response.getCode());
        // Both outcomes go to reloginOnFinish with the same message and differ only in 0 versus
        // -1.
        if (response.getCode() == 1) {
            this.callback.reloginOnFinish(0, "用户切换账号");
        } else {
            this.callback.reloginOnFinish(-1, "用户切换账号");
        }

    }

    /**
     * On code 1 the LB username becomes both uid and username. The JSON carries username,
     * logintime and sign. Any other code reports login failure -1. A JSONException also skips
     * onLoginSuccess.
     */
    public void onLoginResult(LoginResult result) {
        switch(result.getCode()) {
        case 1:
            this.channel.uid = result.getUsername();
            this.channel.username = result.getUsername();
            JSONObject object = new JSONObject();

            try {
                object.put("username", result.getUsername());
                object.put("logintime", result.getLogintime());
                object.put("sign", result.getSign());
                // The last two arguments are null, whereas UserListener2 passes "1" or null and a
                // handler.
                this.callback.onLoginSuccess(this.channel.uid, this.channel.username, object, null, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        default:
            this.callback.onLoginFail(-1);
        }
    }

    public void onExit(Response response) {
        // Code 1 confirms exit with 0; any other code reports -1.
        switch(response.getCode()) {
        case 1:
            this.callback.exitViewOnFinish(0, "游戏退出");
            break;
        default:
            this.callback.exitViewOnFinish(-1, "继续游戏");
        }

    }
}
