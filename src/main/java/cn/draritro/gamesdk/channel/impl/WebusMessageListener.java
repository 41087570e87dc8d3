/*
 * Registered by init as the webus message listener. Each notification sets the static
 * gmMsgReceived flag, which nothing here resets and which checkGmMsgState returns.
 */
package cn.draritro.gamesdk.channel.impl;

import com.webus.sdk.utils.USListener;

class WebusMessageListener implements USListener {

    final QuXuanChannelImpl owner;

    WebusMessageListener(QuXuanChannelImpl quXuanChannelImpl) {
        owner = quXuanChannelImpl;
    }

    @Override
    public void qdServiceCallFunc() {
        QuXuanChannelImpl.gmMsgReceived = true;
    }
}
