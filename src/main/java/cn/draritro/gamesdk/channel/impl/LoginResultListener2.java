/*
 * Routes a completed login from the login control: common and quick logins both log the user id
 * and name and go to the owner's handleLoginResult, while any other login type reports failure
 * code -1 to the owner's callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.mappn.sdk.uc.LoginControl;
import com.mappn.sdk.uc.LoginResult;

class LoginResultListener2 implements LoginControl.Listener {
  final GfanChannel owner;


  LoginResultListener2(GfanChannel gfanChannel) {
    owner = gfanChannel;
  }

  @Override
  public void onComplete(LoginResult loginResult) {

    switch (loginResult.getLoginType()) {
      case Common:
        Logger.d("普通登录，userId=" + loginResult.getUserId() + " userName=" + loginResult.getUserName());
        owner.handleLoginResult(loginResult);

        break;
      case Quick:
        Logger.d("快速登录，userId=" + loginResult.getUserId() + " userName=" + loginResult.getUserName());
        owner.handleLoginResult(loginResult);

        break;
      default:
        Logger.d("登录失败");
        owner.callback.onLoginFail(-1);
        break;

    }
  }

}
