/*
 * Maps the channel SDK's pay result onto onPayFinish: 0 for success and -2 for failure, with the
 * message ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import com.chsdk.api.PayCallBack;

class CHPayCallback implements PayCallBack {

    final CHSdkChannel sdk;

    CHPayCallback(CHSdkChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void success(String msg) {
        sdk.callback.onPayFinish(0);
    }

    @Override
    public void failed(String msg) {
        sdk.callback.onPayFinish(-2);
    }
}
