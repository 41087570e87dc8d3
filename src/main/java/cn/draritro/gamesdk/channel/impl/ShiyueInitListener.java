/*
 * Passes Syyx init outcomes to the ImplCallback handed over by ShiyueChannelImpl.init. Success
 * reports 0 and failure reports -1, each after logging the SDK's text. The real-name callbacks
 * report nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.shiyue.game.common.InitListener;

class ShiyueInitListener implements InitListener {
    final ShiyueChannelImpl channel;
    final ImplCallback callback;

    ShiyueInitListener(ShiyueChannelImpl channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    public void initSuccess(String str) {
        Logger.d("SDK初始化成功:" + str);
        callback.initOnFinish(0, "初始化成功");
    }

    public void initFail(String str) {
        Logger.d("SDK初始化失败:" + str);
        callback.initOnFinish(-1, "初始化失败");
    }

    public void realNameSuccess(int msg) {
    }

    public void realNameFail(int msg) {
    }
}
