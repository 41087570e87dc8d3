package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.qdazzle.commonsdk.GAME_ACTION;

/**
 * Uploads ROLE_LEVEL_UP off the calling thread. prepare() gives this thread a Looper, and loop()
 * then serves the messages already queued on it before the thread ends.
 */
class RoleLevelUpTask implements Runnable {

    final QuXuanChannelImpl owner;
    final KKKGameRoleData roleData;

    RoleLevelUpTask(QuXuanChannelImpl quXuanChannelImpl, KKKGameRoleData kKKGameRoleData) {
        owner = quXuanChannelImpl;
        roleData = kKKGameRoleData;
    }

    @Override
    public void run() {
        Looper.prepare();
        owner.uploadRoleData(roleData, GAME_ACTION.ROLE_LEVEL_UP);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
