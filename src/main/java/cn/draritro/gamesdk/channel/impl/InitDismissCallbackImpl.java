/*
 * Reports initialization as finished, with code 0, to the ImplCallback that QqChannelImpl.init
 * passes in, and does so only when QQ5Sdk dismisses its splash screen.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.qq5sdk.api.SplashDismissCallBack;

class InitDismissCallbackImpl implements SplashDismissCallBack {
    final QqChannelImpl channel;
    final ImplCallback callback;
    InitDismissCallbackImpl(QqChannelImpl channel, ImplCallback cb) {
        this.channel = channel;
        callback = cb;
    }

    @Override
    public void onDismiss() {
        callback.initOnFinish(0, "初始化成功");
    }
}
