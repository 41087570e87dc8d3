/*
 * Reports code 0 through the channel callback's exitViewOnFinish when the channel SDK's
 * back-action flow signals exit.
 */
package cn.draritro.gamesdk.channel.impl;

import com.chsdk.api.ExitCallBack;

class CHExitCallback implements ExitCallBack {

    final CHSdkChannel sdk;

    CHExitCallback(CHSdkChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void exit() {
        sdk.callback.exitViewOnFinish(0, "退出游戏");
    }
}
