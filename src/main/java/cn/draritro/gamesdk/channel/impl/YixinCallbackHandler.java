/*
 * Dispatches the status codes from the SDK's game callback to the channel. Init success (0) and
 * failure (-2) go to the callback given at construction, and on success the game id is cached on
 * the owner. Code 1000 takes the access token from the owner's game API and reports a login with
 * empty user id and name. Code 1001 means logout, and 1002 is only logged.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import im.yixin.gamesdk.api.YXGameCallbackListener;

import org.json.JSONObject;

class YixinCallbackHandler implements YXGameCallbackListener<Void> {
  final YixinChannel owner;
  final ImplCallback callback;
  final Activity activity;


  YixinCallbackHandler(YixinChannel yixinChannel, ImplCallback callback, Activity activity) {
    owner = yixinChannel;
    this.callback = callback;
    this.activity = activity;
  }


  @Override
  public void callback(int what, Void params) {
    handleStatus(what, params);
  }

  public void handleStatus(int status, Void data) {
    switch (status) {
      // init succeeded
      case 0:
        callback.initOnFinish(0, "SDK初始化成");
        owner.gameId = owner.gameApi.getGameId();
        Logger.d("yxGameid = " + owner.gameId);
        break;
      // account connected
      case 1000:
        owner.accessToken = owner.gameApi.getToken();

        try {
          JSONObject tempExtra = new JSONObject();
          tempExtra.put("access_token", owner.accessToken);
          // Login goes through the owner's callback field, not the one held here; the access token
          // is the only extra field.
          owner.callback
              .onLoginSuccess("", "", tempExtra, null, null);
        } catch (Exception e) {
          e.printStackTrace();
        }

        break;
      // init failed
      case -2:
        callback.initOnFinish(-1, "SDK初始化失败");
        break;

      // logged out
      case 1001:
        if (owner.loggingOut) {
          Logger.d("game logout");
          // Cleared before login restarts, so a later 1001 without a game-requested logout is
          // reported as a floating-window account switch instead.
          owner.loggingOut = false;
          owner.login(activity, owner.loginInfo);
        } else {
          Logger.d("悬浮窗内退出账户");
          callback.reloginOnFinish(0, "浮标切换账号");
        }
        break;

      // cached user info inconsistent
      case 1002:
        Logger.d("用户缓存信息不一致");
        break;

      default:
        break;

    }
  }


}
