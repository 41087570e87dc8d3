/*
 * Reports the pay control's result to the owner's callback: status Success becomes code 0, and
 * every other status becomes -2.
 */
package cn.draritro.gamesdk.channel.impl;

import com.mappn.sdk.gfanpay.GfanPay;
import com.mappn.sdk.gfanpay.GfanPayResult;

class PayResultListener2 implements GfanPay.Listener {
  final GfanChannel owner;


  PayResultListener2(GfanChannel gfanChannel) {
    owner = gfanChannel;
  }

  @Override
  public void onComplete(GfanPayResult gfanPayResult) {
    gfanPayResult.getTag();

    switch (gfanPayResult.getStatusCode()) {
      case Success:
        owner.callback.onPayFinish(0);
        break;

      default:
        owner.callback.onPayFinish(-2);
        break;
    }
  }

}
