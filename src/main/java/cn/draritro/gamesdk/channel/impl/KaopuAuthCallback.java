/*
 * Receives the Kaopu auth result started in KaopuChannel.init. It records success on the channel,
 * where login checks it, and reports init to the game. After a success it also registers the
 * logout handler.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.callback.KPAuthCallBack;

class KaopuAuthCallback implements KPAuthCallBack {
    final KaopuChannel channel;

    final ImplCallback callback;

    KaopuAuthCallback(KaopuChannel channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void onAuthSuccess() {
        // KaopuChannel.login returns without doing anything while this flag is false.
        channel.initSuccess = true;

        Logger.d("onAuthSuccess");
        callback.initOnFinish(0, "初始化成功");
        // Logout handling is registered only after auth succeeds. The handler keeps this object so
        // it can reach both the channel and the game callback.
        KPSuperSDK.registerLogoutCallBack(new KaopuLogoutCallback(this));

    }

    @Override
    public void onAuthFailed() {
        Logger.d("onAuthFailed");
        channel.initSuccess = false;
        callback.initOnFinish(-1, "初始化失败,获取参数失败");
    }
}
