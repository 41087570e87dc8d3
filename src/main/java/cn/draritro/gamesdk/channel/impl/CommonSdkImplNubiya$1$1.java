/*
 * Receives the init result from the Nubia game SDK listener and turns it into an initOnFinish call
 * on the callback held by its owner. Code 0 succeeds. Code 36, logged as the bundled component not
 * being installed, is also reported as success.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import cn.draritro.gamesdk.base.util.Logger;
import cn.nubia.nbgame.sdk.interfaces.CallbackListener;

class CommonSdkImplNubiya$1$1 extends CallbackListener<Bundle> {
   final CommonSdkImplNubiya$1 owner;

   CommonSdkImplNubiya$1$1(CommonSdkImplNubiya$1 owner) {
      this.owner = owner;
   }

   public void callback(int code, Bundle bundle) {
      this.handleInitResult(code, bundle);
   }

   public void handleInitResult(int responseCode, Bundle bundle) {
      if(responseCode == 0) {
         this.owner.callback.initOnFinish(0, "初始化成功");
      } else {
         String message = "sdk初始化失败（" + responseCode + "）";
         Logger.d("初始化失败 " + message);
         if(responseCode == 36) {
            Logger.d("code 36:联运组件未安装，当作初始化成功");
            this.owner.callback.initOnFinish(0, "初始化成功");
         } else {
            // Any other non-zero code reports -1 to the callback.
            this.owner.callback.initOnFinish(-1, "初始化失败,获取参数失败");
         }
      }

   }
}
