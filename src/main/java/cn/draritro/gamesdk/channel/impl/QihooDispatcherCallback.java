/*
 * Passes the data string that the Qihoo SDK delivers on completion straight to the owning
 * Qihoo360Channel's handlePayResult, and holds no state besides that channel.
 */
package cn.draritro.gamesdk.channel.impl;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class QihooDispatcherCallback implements IDispatcherCallback {
        final Qihoo360Channel channel;
        QihooDispatcherCallback(Qihoo360Channel channel) {
            this.channel = channel;
        }
        @Override
        public void onFinished(String data) {
            channel.handlePayResult(data);
        }
    }
