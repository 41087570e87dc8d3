/*
 * The Baidu CPS init callback for a BaiduCpsChannel. It only writes a log line when init succeeds.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.baidu.fy.cps.ICallback;

class BaiduCpsInitCallback implements ICallback<Void> {
   /**
    * The channel that created this callback.
    */
   final BaiduCpsChannel owner;

   BaiduCpsInitCallback(BaiduCpsChannel owner) {
      this.owner = owner;
   }

   @Override
   public void onCallback(int status, String context, Void object) {
      // Only status 0 is logged. Every other status is ignored, and nothing is reported to the
      // caller from here.
      switch(status) {
      case 0:
         Logger.d("baidu cps 初始化成功");
         break;
      default:
         break;
      }
   }
}
