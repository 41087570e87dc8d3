/*
 * Reports the result of an unfixed-amount payment, used when the charge amount is 0, to the shared
 * callback: 0 when the SGResult is OK, -2 otherwise.
 */
package cn.draritro.gamesdk.channel.impl;

import com.sandglass.game.interf.SGPayCallBackInf;
import com.sandglass.game.model.SGResult;

class UnfixedPayCallback implements SGPayCallBackInf {
    final LinyouChannel channel;

    UnfixedPayCallback(LinyouChannel channel) {
        this.channel = channel;
    }

    public void onPay(SGResult result) {
        if (result.isOK()) {
            this.channel.callback.onPayFinish(0);
        } else {
            this.channel.callback.onPayFinish(-2);
        }

    }
}
