/*
 * Receives the action callback that LetvChannel.init hands to the SDK's onCreate, and does nothing
 * when the SDK reports an application exit.
 */
package cn.draritro.gamesdk.channel.impl;

import com.le.legamesdk.LeGameSDK;

class LetvActionCallback implements LeGameSDK.ActionCallBack {

    final LetvChannel channel;

    LetvActionCallback(LetvChannel letvChannel) {
        this.channel = letvChannel;
    }

    public void onExitApplication() {

    }

}
