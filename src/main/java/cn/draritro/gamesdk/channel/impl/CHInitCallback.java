/*
 * Listens to channel SDK initialisation; only the exit event is acted on, forwarding code 0 to
 * exitViewOnFinish.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.chsdk.api.InitCallBack;

class CHInitCallback implements InitCallBack {

    final CHSdkChannel sdk;
    final ImplCallback callback;

    CHInitCallback(CHSdkChannel sdk, ImplCallback callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    /**
     * Left empty; CHSdkChannel.init reports initOnFinish(0) right after starting init, whatever
     * this flag later says.
     */
    @Override
    public void initFinished(boolean isSuccess) {
    }

    @Override
    public void updateDialogClosed() {
    }

    @Override
    public void exit() {
        callback.exitViewOnFinish(0, "退出游戏");
    }
}
