/*
 * Payment callback that maps success to result 0 and failure to -2 on the channel's ImplCallback,
 * and also logs the failure message and code.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.nearme.game.sdk.callback.ApiCallback;

class PayCallback3 implements ApiCallback {
    final OppoChannel channel;

    PayCallback3(OppoChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess(String arg0) {
        channel.callback.onPayFinish(0);
    }

    @Override
    public void onFailure(String msg, int code) {
        // 支付失败
        Logger.d("onFailure , msg : " + msg + " , code : " + code);
        channel.callback.onPayFinish(-2);
    }
}
