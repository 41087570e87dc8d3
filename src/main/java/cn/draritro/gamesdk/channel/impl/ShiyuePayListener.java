/*
 * Reports a Shiyue payment to the owning ShiyueChannelImpl's callback as onPayFinish(0), after the
 * base handling.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.shiyue.game.common.ApiListenerInfo;

class ShiyuePayListener extends ApiListenerInfo {
   final ShiyueChannelImpl outerListener;

   ShiyuePayListener(ShiyueChannelImpl outerListener) {
      this.outerListener = outerListener;
   }

   /**
    * Only a non-null result reports pay success. No failure is reported from this listener.
    */
   @Override
   public void onSuccess(Object t) {
      // The base handling runs first. Any non-null result counts as paid, and a null one reports
      // nothing.
      super.onSuccess(t);
      if(t != null) {
         Logger.d("充值成功:" + t.toString());
         this.outerListener.callback.onPayFinish(0);
      }

   }
}
