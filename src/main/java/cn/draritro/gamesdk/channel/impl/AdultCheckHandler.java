/*
 * Handler that reacts only to message code 200 by running the channel's getAdult check with the
 * channel's stored activity; every other message is ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

class AdultCheckHandler extends Handler {
    final Qihoo360Channel channelBase;

    AdultCheckHandler(Qihoo360Channel channel) {
        this.channelBase = channel;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 200) {
            this.channelBase.getAdult(this.channelBase.activity);
        }
    }
}
