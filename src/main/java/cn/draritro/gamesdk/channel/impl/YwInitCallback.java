/*
 * Reports YWGameSDK init completion to the callback passed to YwGameChannel.init, as 0 on success
 * or -1 on failure.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.yw.game.bridge.IInitCallback;

class YwInitCallback implements IInitCallback {
    final YwGameChannel channel;
    final ImplCallback callback;

    YwInitCallback(YwGameChannel channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void initCompleted(boolean success) {
        if (success) {
            callback.initOnFinish(0, "初始化成功");
        } else {
            callback.initOnFinish(-1, "初始化失败");
        }
    }
}
