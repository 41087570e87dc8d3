/*
 * Turns the Nubia SDK's pay callback into owner.callback.onPayFinish codes. A missing install or
 * update permission instead shows a toast and asks the owner for storage permission.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.ToastUtil;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

/**
 * CallbackListener is used raw, so the result arrives as Object, and this class never reads it.
 */
class CommonSdkImplNubiyaPay extends CallbackListener {
   final CommonSdkImplNubiya owner;
   final Activity context;

   CommonSdkImplNubiyaPay(CommonSdkImplNubiya owner, Activity context) {
      this.owner = owner;
      this.context = context;
   }

   /**
    * Code 0 reports pay success. Code 10008 requests permissions with request code 101 and reports
    * nothing. Any other code reports -2.
    */
   public void callback(int responseCode, Object t) {
      Logger.d("pay call back responseCode is " + responseCode);
      switch(responseCode) {
      case 0:
         this.owner.callback.onPayFinish(0);
         break;
      case 10008:
         String message = "未获得安装和更新所需权限";
         ToastUtil.toastInfo(this.context, message);
         // Request code 101 tells a pay permission request apart from the login listener's 100.
         this.owner.requestStoragePermission(this.context, 101);
         break;
      default:
         // Every other code is reported as -2, whatever the SDK meant by it.
         this.owner.callback.onPayFinish(-2);
      }

   }
}
