/*
 * Listener registered by DeepseaChannelImpl.init for SDK logout events; it holds a reference to
 * that channel.
 */
package cn.draritro.gamesdk.channel.impl;

import com.deepsea.sdk.callback.LogoutCallback;

class DeepseaLogoutCallback implements LogoutCallback {
    final DeepseaChannelImpl channel;

    DeepseaLogoutCallback(DeepseaChannelImpl channel) {
        this.channel = channel;
    }

    public void onLogoutSuccess() {

    }

    public void onLogoutFailed() {

    }
}
