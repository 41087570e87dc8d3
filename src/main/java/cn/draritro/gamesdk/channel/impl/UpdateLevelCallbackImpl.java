/*
 * Receives the QQ5Sdk result of the level update in QqChannelImpl.roleLevelUpdate, and ignores
 * both success and failure.
 */
package cn.draritro.gamesdk.channel.impl;

import com.qq5sdk.api.UpdateLevelCallBack;

class UpdateLevelCallbackImpl implements UpdateLevelCallBack {
    final QqChannelImpl channel;
    UpdateLevelCallbackImpl(QqChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void success() {

    }

    @Override
    public void failed(String arg0) {

    }
}
