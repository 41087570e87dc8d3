/*
 * Registered by init as the webus switch listener. When webus signals, it only writes a log line
 * and changes no state.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.webus.sdk.utils.USListener;

class WebusReadyListener implements USListener {

    final QuXuanChannelImpl owner;

    WebusReadyListener(QuXuanChannelImpl quXuanChannelImpl) {
        owner = quXuanChannelImpl;
    }

    @Override
    public void qdServiceCallFunc() {
        Logger.d("Webus is ready");
    }
}
