/*
 * Maps the Umipay payment status to the game's result code: only status 2 reports 0, and every
 * other status reports -2.
 */
package cn.draritro.gamesdk.channel.impl;

import net.ouwan.umipay.android.api.PayCallbackListener;

class UmipayPayCallback implements PayCallbackListener {
    final UmipayChannel channel;

    UmipayPayCallback(UmipayChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onPay(int payStatus) {
        if (payStatus == 2) {
            channel.callback.onPayFinish(0);
        } else {
            channel.callback.onPayFinish(-2);
        }
    }
}
