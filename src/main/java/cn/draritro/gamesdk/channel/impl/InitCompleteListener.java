/*
 * Forwards the init control's completion signal to the ICallback given at construction as a
 * success with a null result; no failure path exists here.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ICallback;

import com.mappn.sdk.init.InitControl;

class InitCompleteListener implements InitControl.Listener {
  final GfanChannel owner;
  final ICallback callback;

  InitCompleteListener(GfanChannel gfanChannel, ICallback callback) {
    owner = gfanChannel;
    this.callback = callback;
  }

  @Override
  public void onComplete() {
    callback.onSuccess(null);
  }
}
