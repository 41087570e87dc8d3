/*
 * Receives the Squirrel SDK's init result and turns it into initOnFinish on the game's callback,
 * with 0 on success and -1 on failure. The logout and real-name listeners are registered only
 * after a successful init, and each one receives this object so it can reach the owning channel
 * and the callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.squirrel.sdk.Squirrel;
import com.squirrel.sdk.listener.SquirrelInitListener;

class SquirrelInitCallBack implements SquirrelInitListener {
    final SquirrelChannelImpl owner;
    final ImplCallback callback;

    SquirrelInitCallBack(SquirrelChannelImpl owner, ImplCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onInitSuccess() {
        Logger.d("onInitSuccess111111");
        callback.initOnFinish(0, "初始化成功");
        Squirrel.addLogoutListener(new LogoutListener3(this)); // 注销监听
        Squirrel.addRealNameListener(new RealNameListener(this)); // 实名制认证监听
    }

    @Override
    public void onInitFailure(String msg) {
        Logger.d("onInitFailure msg : " + msg);
        callback.initOnFinish(-1, "初始化失败");
    }
}
