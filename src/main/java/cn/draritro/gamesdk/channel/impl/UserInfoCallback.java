/*
 * First step of the login check. On success, the returned message is kept as a session token while
 * verified info is requested, and VerifiedInfoCallback takes over from there. On failure, login
 * fails with -2.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;

/**
 * oppo的用户信息回调
 */
class UserInfoCallback implements ApiCallback {
    final OppoLoginHelper owner;

    UserInfoCallback(OppoLoginHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String resultMsg) {
        Logger.d("doGetUserInfo.onSuccess.resultMsg = " + resultMsg);
        GameCenterSDK.getInstance().doGetVerifiedInfo(
                new VerifiedInfoCallback(this, resultMsg));
    }

    @Override
    public void onFailure(String msg, int code) {
        Logger.d("doGetUserInfo.onFailure , msg : " + msg + " , code : " + code);
        // The game callback is reached through three owner links.
        owner.owner.owner.callback.onLoginFail(-2);
    }
}
