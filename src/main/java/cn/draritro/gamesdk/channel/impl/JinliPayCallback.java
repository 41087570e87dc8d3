/*
 * Maps the platform's pay outcome to onPayFinish, 0 on success and -2 on failure, and clears the
 * channel's payToken after either, so the next charge needs a fresh order. Order creation is only
 * logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.gionee.gamesdk.floatwindow.GamePayCallBack;

class JinliPayCallback implements GamePayCallBack {
  final JinliChannel owner;

  JinliPayCallback(JinliChannel jinliChannel) {
    owner = jinliChannel;
  }

  @Override
  public void onCreateOrderSuccess(String s) {
    Logger.d("charge onCreateOrderSuccess , code : " + s);

  }

  @Override
  public void onPaySuccess() {
    Logger.d("charge onPaySuccess");
    owner.callback.onPayFinish(0);
    owner.payToken = null;
  }

  @Override
  public void onPayFail(Exception e) {
    Logger.d("charge onPayFail , code : " + e);
    owner.callback.onPayFinish(-2);
    owner.payToken = null;
  }

}
