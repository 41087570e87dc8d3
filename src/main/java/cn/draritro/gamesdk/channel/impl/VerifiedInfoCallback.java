/*
 * Second step of the login check. It turns the verified-info answer into a number and passes it,
 * with the saved session token, to parseLoginResult; otherwise it ends the login with -2.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.nearme.game.sdk.callback.ApiCallback;

class VerifiedInfoCallback implements ApiCallback {

    final UserInfoCallback userInfoCallback;
    final String sessionToken;

    VerifiedInfoCallback(UserInfoCallback userInfoCallback, String sessionToken) {
        this.userInfoCallback = userInfoCallback;
        this.sessionToken = sessionToken;
    }

    @Override
    public void onSuccess(String msg) {
        try {
            Logger.d("doGetUserInfo onSuccess msg : " + msg);
            // For example, "1" gives 1. A message that is not a number is caught and printed, and
            // then no login result is sent.
            int verified = Integer.parseInt(msg);
            userInfoCallback.owner.owner.owner.parseLoginResult(sessionToken, verified);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg, int code) {
        Logger.d("doGetUserInfo onFailure msg : " + msg + " , code : " + code);
        // Code 1012 continues as verified 0, code 1013 shows a dialog and fails, and any other
        // code just fails.
        if (code == 1012) {
            userInfoCallback.owner.owner.owner.parseLoginResult(sessionToken, 0);
        } else if (code == 1013) {
            userInfoCallback.owner.owner.owner.callback.onLoginFail(-2);
            userInfoCallback.owner.owner.owner.showMessageDialog(userInfoCallback.owner.owner.activity, "实名认证失败,不允许继续游戏");
        } else {
            userInfoCallback.owner.owner.owner.callback.onLoginFail(-2);
        }
    }
}
