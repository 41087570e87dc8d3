/*
 * Task that roleLogin runs on a new thread. It gives that thread a Looper and uploads the role as
 * ENTER_SERVER through uploadRoleData. It then calls quitSafely before loop(), so the loop handles
 * messages already due and returns, which ends the thread.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.qdazzle.commonsdk.GAME_ACTION;

class EnterServerTask implements Runnable {

    final QuXuanChannelImpl owner;
    final KKKGameRoleData roleData;

    EnterServerTask(QuXuanChannelImpl quXuanChannelImpl, KKKGameRoleData kKKGameRoleData) {
        owner = quXuanChannelImpl;
        roleData = kKKGameRoleData;
    }

    @Override
    public void run() {
        Looper.prepare();
        owner.uploadRoleData(roleData, GAME_ACTION.ENTER_SERVER);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
