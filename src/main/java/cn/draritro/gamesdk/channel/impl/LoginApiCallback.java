/*
 * First step of the OPPO login chain. When doLogin succeeds, it asks the game center for the token
 * and ssoid through OppoLoginHelper. When it fails, it reports onLoginFail(-2) to the
 * OppoChannel's callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.util.Logger;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

class LoginApiCallback implements ApiCallback {
    final OppoChannel owner;
    final Activity activity;

    LoginApiCallback(OppoChannel owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resultMsg) {
        //登录成功
        Logger.d("resultMsg:" + resultMsg);
        // The resultMsg is only logged. The real credentials come from doGetTokenAndSsoid, handled
        // by OppoLoginHelper.
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new OppoLoginHelper(this));
    }

    @Override
    public void onFailure(String s, int i) {
        Logger.d("doLogin.onFailure");
        owner.callback.onLoginFail(-2);
    }
}
