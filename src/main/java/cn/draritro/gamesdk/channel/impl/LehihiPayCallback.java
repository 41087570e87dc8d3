/*
 * Turns the Lehihi payment outcome into onPayFinish on the channel's callback: 0 for success, -1
 * for failure or cancel. Only the logs differ between failure and cancel.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.zqhy.sdk.callback.PayCallBack;

class LehihiPayCallback implements PayCallBack {
    final LehihiChannel owner;

    LehihiPayCallback(LehihiChannel owner) {
        this.owner = owner;
    }

    @Override
    public void onPaySuccess(String extendsinfo) {
        Logger.d("onPaySuccess msg = " + extendsinfo);
        owner.callback.onPayFinish(0);
    }

    @Override
    public void onPayFailure(String msg) {
        Logger.d("onPayFailure msg =" + msg);
        owner.callback.onPayFinish(-1);
    }

    @Override
    public void onPayCancel() {
        Logger.d("onPayCancel");
        owner.callback.onPayFinish(-1);
    }
}
