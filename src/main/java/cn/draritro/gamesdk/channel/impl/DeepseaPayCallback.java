/*
 * Converts SDK pay outcomes into onPayFinish codes on the channel's callback. Success reports 0;
 * failure and error both log the SDK message and report -2, so the game cannot tell these two
 * apart.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.deepsea.sdk.callback.PayCallback;

class DeepseaPayCallback implements PayCallback {
    final DeepseaChannelImpl channel;

    DeepseaPayCallback(DeepseaChannelImpl channel) {
        this.channel = channel;
    }

    public void onPaySuccess(int statusCode, String message) {
        channel.callback.onPayFinish(0);
    }

    public void onPayFailed(int statusCode, String message) {
        Logger.d("onPayFailed : code = " + statusCode + " msg = " + message);
        channel.callback.onPayFinish(-2);
    }

    public void onPayError(String errMsg) {
        Logger.d("onPayError : msg = " + errMsg);
        channel.callback.onPayFinish(-2);
    }
}
