/*
 * Receives the Squirrel SDK's login outcome. A success stores the response on the owning
 * SquirrelChannelImpl, where RealNameListener later reads it and dispatches it, while a failure is
 * only logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.sdk.model.LoginResponse;
import com.squirrel.sdk.listener.SquirrelLoginListener;

class LoginListener3 implements SquirrelLoginListener {

    final SquirrelChannelImpl owner;

    LoginListener3(SquirrelChannelImpl owner) {

        this.owner = owner;
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {

        /** 登录成功回调，此处response为具体用户信息 */
        owner.loginResponse = response;
    }

    @Override
    public void onLoginFailure(String msg) {

        /** 登录失败回调 */
        Logger.d("onLoginFailure msg : " + msg);
    }
}
