/*
 * Delivers the pay-limit result to the game on the Looper this handler was created on. Message
 * 1000 from ChannelCallback becomes chargeOnFinish(-1); other message codes are ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

class ChargeLimitHandler extends Handler {

    final QuXuanChannelImpl owner;

    ChargeLimitHandler(QuXuanChannelImpl quXuanChannelImpl) {
        owner = quXuanChannelImpl;
    }

    @Override
    public void handleMessage(Message msg) {
        int msgWhat = msg.what;
        switch (msgWhat) {
            // sent by the pay limit callback
            case 1000:
                // The limit's type and message are not passed here; they stay in payLimitState for
                // checkPayLimitState.
                QuXuanChannelImpl.callback.chargeOnFinish(-1, "充值限制");
                break;
        }
    }
}
