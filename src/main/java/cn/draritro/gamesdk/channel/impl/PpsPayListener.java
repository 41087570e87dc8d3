/*
 * Payment listener that only logs the result code; it reports nothing to the game callback and
 * ignores leaving the platform.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.iqiyi.sdk.listener.PayListener;

class PpsPayListener implements PayListener {

    final PpsInitListener initListener;

    PpsPayListener(PpsInitListener initListener) {
        this.initListener = initListener;
    }

    @Override
    public void paymentResult(int code) {
        Logger.d("paymentResult code " + code);
    }

    @Override
    public void leavePlatform() {
    }
}
