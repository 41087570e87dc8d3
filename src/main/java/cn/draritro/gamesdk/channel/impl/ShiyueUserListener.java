/*
 * Shiyue user listener for a ShiyueChannelImpl. It overrides only logout, and only to log after
 * the base handling.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.shiyue.game.common.UserApiListenerInfo;

class ShiyueUserListener extends UserApiListenerInfo {
   final ShiyueChannelImpl outerListener;

   ShiyueUserListener(ShiyueChannelImpl outerListener) {
      this.outerListener = outerListener;
   }

   /**
    * Only logs after the base handling; no logout is passed to the outer callback.
    */
   @Override
   public void onLogout(Object t) {
      super.onLogout(t);
      Logger.d("onLogout");
   }
}
