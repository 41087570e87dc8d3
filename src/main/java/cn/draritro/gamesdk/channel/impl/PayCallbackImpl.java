/*
 * Reports QQ5Sdk payment results for QqChannelImpl.charge: success gives onPayFinish(0), while
 * failure and cancel both give -2, and the SDK's strings are not passed on.
 */
package cn.draritro.gamesdk.channel.impl;

import com.qq5sdk.api.PayCallBack;

class PayCallbackImpl implements PayCallBack {final QqChannelImpl channel;
    PayCallbackImpl(QqChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void failed(String arg0) {
        channel.callback.onPayFinish(-2);
    }

    @Override
    public void success(String arg0) {
        channel.callback.onPayFinish(0);
    }

    @Override
    public void cancel() {
        channel.callback.onPayFinish(-2);
    }
}
