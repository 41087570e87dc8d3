/*
 * Handles the result of JinliChannel.reLogin the same way as the first login: on success it
 * records the user id and sends an extras JSON with the app key, a millisecond timestamp, an
 * 8-character nonce, the account token and API version 2. Errors and cancellation report failure
 * code -1, logged under relogin.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.gionee.gamesdk.floatwindow.AccountInfo;
import com.gionee.gamesdk.floatwindow.GamePlatform;
import com.jinli.util.StringUtil;

import org.json.JSONObject;

class JinliReloginListener implements GamePlatform.LoginListener {
  final JinliChannel owner;

  JinliReloginListener(JinliChannel jinliChannel) {
    owner = jinliChannel;
  }

  @Override
  public void onSuccess(AccountInfo accountInfo) {
    String sign = accountInfo.mPlayerId;
    String oauthToken = accountInfo.mToken;
    // Set before the callback so it carries the switched account's id.
    owner.userId = accountInfo.mUserId;
    JSONObject tempExtraJson = new JSONObject();
    try {
      String ts = "" + System.currentTimeMillis();
      // If randomStr yields fewer than 8 characters, substring throws and the empty catch leaves
      // the extras partly filled.
      String nonce = StringUtil.randomStr()
          .substring(0, 8);
      tempExtraJson.put("id", MetaDataUtil.getAppkey(owner.activity));
      tempExtraJson.put("ts", ts);
      tempExtraJson.put("nonce", nonce);
      tempExtraJson.put("AmigoToken", oauthToken);
      tempExtraJson.put("platform_api_version", 2);
    } catch (Exception e) {

    }

    owner.callback.onLoginSuccess(owner.userId, accountInfo.mNickName, tempExtraJson,
        null, null);
  }

  @Override
  public void onError(Object o) {
    Logger.d("relogin onError , code : " + o);
    owner.callback.onLoginFail(-1);
  }

  @Override
  public void onCancel() {
    Logger.d("relogin onCancel");
    owner.callback.onLoginFail(-1);
  }
}
