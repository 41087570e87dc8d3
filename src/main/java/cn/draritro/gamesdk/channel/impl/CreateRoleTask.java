/*
 * Task that roleCreate runs on a new thread. It gives that thread a Looper and uploads the role as
 * CREATE_ROLE through uploadRoleData. It then calls quitSafely before loop(), so the loop handles
 * messages already due on that Looper and returns, which ends the thread.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.qdazzle.commonsdk.GAME_ACTION;

class CreateRoleTask implements Runnable {

    final QuXuanChannelImpl owner;
    final KKKGameRoleData roleData;

    CreateRoleTask(QuXuanChannelImpl quXuanChannelImpl, KKKGameRoleData kKKGameRoleData) {
        owner = quXuanChannelImpl;
        roleData = kKKGameRoleData;
    }

    @Override
    public void run() {
        Looper.prepare();
        owner.uploadRoleData(roleData, GAME_ACTION.CREATE_ROLE);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
