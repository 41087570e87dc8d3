/*
 * Forwards the YLSuperSDK auth result from init to the game callback as init success or failure.
 * Only after success does it register a YlLogoutCallback, which reaches the channel and the
 * callback through this object.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.ylwl.supersdk.api.YLSuperSDK;
import com.ylwl.supersdk.callback.YLAuthCallBack;

class YlAuthCallback implements YLAuthCallBack {
    final YlChannel channel;
    final ImplCallback callback;

    YlAuthCallback(YlChannel channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void onAuthSuccess() {
        callback.initOnFinish(0, "初始化成功");
        YLSuperSDK.registerLogoutCallBack(new YlLogoutCallback(this));
    }

    @Override
    public void onAuthFailed() {
        callback.initOnFinish(-1, "初始化失败");
    }
}
