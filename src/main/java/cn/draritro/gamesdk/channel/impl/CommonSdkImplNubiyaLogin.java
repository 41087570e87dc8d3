/*
 * Turns the Nubia SDK's login callback into calls on the owning CommonSdkImplNubiya. callback
 * forwards to handleLoginResult, which reads the logged-in account from the static GameSdk
 * getters, keeps the uid in owner.loginToken and reports to owner.callback. Code 22 is the one
 * path that shows a toast and asks the owner for storage permission.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Bundle;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.ToastUtil;
import cn.nubia.nbgame.sdk.GameSdk;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

import org.json.JSONException;
import org.json.JSONObject;

class CommonSdkImplNubiyaLogin extends CallbackListener<Bundle> {
   final CommonSdkImplNubiya owner;
   final Activity context;

   CommonSdkImplNubiyaLogin(CommonSdkImplNubiya owner, Activity context) {
      this.owner = owner;
      this.context = context;
   }

   /**
    * Only forwards, so handleLoginResult can also be called directly with a code and bundle. The
    * bundle is never read.
    */
   public void callback(int code, Bundle bundle) {
      this.handleLoginResult(code, bundle);
   }

   /**
    * Code 0 reports login success. Code 22 shows a toast and requests permissions with request
    * code 100, and reports neither success nor failure. Any other code reports failure -1.
    */
   public void handleLoginResult(int responseCode, Bundle bundle) {
      String message = null;
      JSONObject extension = null;
      switch(responseCode) {
      case 0:
         // This message is only logged. The game id and nickname do not reach the success
         // callback.
         message = String.format("账号:%s 昵称:%s 登录", new Object[]{GameSdk.getLoginGameId(), GameSdk.getNickName()});
         // The uid is stored on the owner as its login token and then used as both ids in
         // onLoginSuccess.
         this.owner.loginToken = GameSdk.getLoginUid();
         String sessionId = GameSdk.getSessionId();
         extension = new JSONObject();

         // If a put fails, only the trace is printed, and login is still reported with whatever
         // keys were added.
         try {
            // Because the uid is written to owner.loginToken first, the extension and both ids
            // agree. For example, uid "88" gives onLoginSuccess("88", "88",
            // {"uid":"88","session_id":s}, null, null).
            extension.put("uid", this.owner.loginToken);
            extension.put("session_id", sessionId);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         Logger.d("nubia callback = " + message);
         this.owner.callback.onLoginSuccess(this.owner.loginToken, this.owner.loginToken, extension, null, null);
         break;
      case 22:
         message = "登录需要安装努比亚联运中心服务，未获得安装和更新所需权限";
         ToastUtil.toastInfo(this.context, message);
         // Request code 100 tells a login permission request apart from the pay listener's 101
         // when the result comes back.
         this.owner.requestStoragePermission(this.context, 100);
         break;
      default:
         message = "nubia 登录失败：responseCode " + responseCode;
         Logger.d(message);
         this.owner.callback.onLoginFail(-1);
      }

   }
}
