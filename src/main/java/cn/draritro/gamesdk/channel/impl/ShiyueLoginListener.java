/*
 * Handles Shiyue login and register results for a ShiyueChannelImpl. A successful login is sent to
 * the outer callback with a JSON extension. When the outer syToutiao flag is on, the user id and
 * register events also go to TeaAgent and EventUtils. The base ApiListenerInfo handling runs first
 * for login and last for register.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.shiyue.game.common.ApiListenerInfo;
import com.shiyue.game.common.LoginMessageInfo;
import com.shiyue.game.common.RegisterMessage;
import com.shiyue.game.config.AppConfig;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.lib.EventUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ShiyueLoginListener extends ApiListenerInfo {
   final ShiyueChannelImpl outerListener;

   ShiyueLoginListener(ShiyueChannelImpl outerListener) {
      this.outerListener = outerListener;
   }

   /**
    * A null result is ignored without any callback.
    */
   @Override
   public void onSuccess(Object t) {
      // The base handling runs before anything here, even for a null result.
      super.onSuccess(t);
      if(t != null) {
         // The result is cast without a check, so any other type throws ClassCastException.
         LoginMessageInfo result = (LoginMessageInfo)t;
         String message = result.getResult();
         String msg = result.getMessage();
         String username = result.getUserName();
         // The uid comes from AppConfig.Account_id, not from the login result.
         String uid = AppConfig.Account_id;
         String timeStamp = result.getTimestamp();
         String tick = result.getToken();
         Logger.d("登录结果：" + message + "|msg:" + msg + "|username:" + username + "|uid:" + uid + "|timeStamp:" + timeStamp);
         Logger.d("tick" + tick);
         // Only an exact "success" result reports login. Any other result gives no callback at
         // all.
         if(message.equals("success")) {
            // For example, ts "170", uid "u1" and token "t" give
            // {"ts":"170","account":"u1","tick":"t"}. A null value drops its key.
            JSONObject extension = new JSONObject();

            try {
               extension.put("ts", timeStamp);
               extension.put("account", uid);
               extension.put("tick", tick);
            } catch (JSONException e) {
               e.printStackTrace();
            }

            // The second id is left empty for this channel.
            this.outerListener.callback.onLoginSuccess(uid, "", extension, null, null);
         }

         // The unique id is set whenever syToutiao is on, even when the result was not "success".
         if(this.outerListener.syToutiao) {
            TeaAgent.setUserUniqueID(uid);
            Logger.d("AppLog.setUserUniqueID()");
         }

      }
   }

   /**
    * The register event is sent before the base handling, and only when syToutiao is on.
    */
   @Override
   public void onRegistSucces(Object t) {
      if(this.outerListener.syToutiao) {
         // The cast is only made when syToutiao is on, so a different type only throws on that
         // path.
         RegisterMessage message = (RegisterMessage)t;
         Logger.d("onRegistSucces  result = " + message.getResult() + " method =" + message.getRegisterMethod());
         EventUtils.setRegister(message.getRegisterMethod(), true);
         Logger.d("AppLog.setRegister(account register)");
      }

      // The base handling runs after the event is sent, so the event goes out even if the base
      // throws.
      super.onRegistSucces(t);
   }

   @Override
   public void onRegistFail(String t) {
      // Only the base handling runs. Nothing is sent to the outer callback.
      super.onRegistFail(t);
   }
}
