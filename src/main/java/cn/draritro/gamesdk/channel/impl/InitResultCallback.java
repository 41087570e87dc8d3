/*
 * Receives the outcome of SGGameProxy.initWithConfig started in LinyouChannel.init and reports 0
 * or -1 to the ImplCallback. It also sets the static LinyouChannel.initialized flag, which login,
 * charge, updateApk and initServer2 check before doing anything.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.sandglass.game.interf.SGCommonResult;
import com.sandglass.game.model.SGResult;

class InitResultCallback extends SGCommonResult {
    final LinyouChannel channel;
    final ImplCallback callback;

    InitResultCallback(LinyouChannel channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    public void onComplete(SGResult result, Bundle bundle) {
        // A null result counts as failure, so the flag ends false and those later calls log and
        // return.
        if (result != null && result.isOK()) {
            this.callback.initOnFinish(0, "初始化成功");
            LinyouChannel.initialized = true;
        } else {
            this.callback.initOnFinish(-1, "初始化失败,获取参数失败");
            LinyouChannel.initialized = false;
        }

    }
}
