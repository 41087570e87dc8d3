/*
 * Maps Kaopu payment outcomes to the game's pay codes: 0 for success, and -2 for both failure and
 * cancel, which the game cannot tell apart.
 */
package cn.draritro.gamesdk.channel.impl;

import com.kaopu.supersdk.callback.KPPayCallBack;

class KaopuPayCallback implements KPPayCallBack {
    final KaopuChannel channel;
    KaopuPayCallback(KaopuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onPaySuccess() {
        channel.callback.onPayFinish(0);
    }

    @Override
    public void onPayFailed() {
        channel.callback.onPayFinish(-2);
    }

    @Override
    public void onPayCancel() {
        channel.callback.onPayFinish(-2);
    }
}
