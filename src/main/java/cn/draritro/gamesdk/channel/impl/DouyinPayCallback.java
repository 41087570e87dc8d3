/*
 * Reduces the SDK payment result to two outcomes: error code 0 reports onPayFinish(0), and any
 * other code reports onPayFinish(-2), ignoring the message.
 */
package cn.draritro.gamesdk.channel.impl;

import com.ss.union.sdk.pay.SSPayCallback;

class DouyinPayCallback implements SSPayCallback{
    final DouyinChannel channel;

    DouyinPayCallback(DouyinChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onPayResult(int errorCode, String errMsg) {
        if (errorCode == 0) { // 支付成功
            channel.callback.onPayFinish(0);
        } else { // 支付失败
            channel.callback.onPayFinish(-2);
        }
    }
}
