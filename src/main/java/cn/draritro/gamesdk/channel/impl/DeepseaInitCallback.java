/*
 * Translates SDK init outcomes into initOnFinish: success reports 0, while the failure and error
 * paths both report 1 with the same failure message. The SDK's own codes and messages are dropped.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.deepsea.sdk.callback.InitCallback;

class DeepseaInitCallback implements InitCallback {
    final DeepseaChannelImpl channel;
    final ImplCallback callback;

    DeepseaInitCallback(DeepseaChannelImpl channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    public void onInitSuccess(int initResult, String msg) {
        callback.initOnFinish(0, "初始化成功");
    }

    public void onInitFailed(int initResult, String message) {
        callback.initOnFinish(1, "初始化失败");
    }

    public void onInitError(String msg) {
        callback.initOnFinish(1, "初始化失败");
    }
}
