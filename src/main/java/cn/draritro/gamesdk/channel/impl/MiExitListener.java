/*
 * Relays the Xiaomi exit dialog result to the channel's implCallback: only code 10001 is reported,
 * as exitViewOnFinish(0), and every other code is dropped.
 */
package cn.draritro.gamesdk.channel.impl;

import com.xiaomi.gamecenter.sdk.OnExitListner;

class MiExitListener implements OnExitListner {
    final MiSdkChannel miChannel;

    MiExitListener(MiSdkChannel miChannel) {
        this.miChannel = miChannel;
    }

    @Override
    public void onExit(int code) {
        if (code == 10001) {
            miChannel.implCallback.exitViewOnFinish(0, "游戏退出");
        }
    }
}
