package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.m4399.operate.OperateCenter;

/**
 * Sends the role's server id to OperateCenter from a background thread.
 */
class Channel4399ServerRunnable implements Runnable {
    final Channel4399 outer;
    final KKKGameRoleData roleData;

    Channel4399ServerRunnable(Channel4399 outer, KKKGameRoleData roleData) {
        this.outer = outer;
        this.roleData = roleData;
    }

    @Override
    public void run() {
        // Gives this thread a message queue, which anything creating a Handler on it needs.
        // Looper.loop serves what is already queued on it, and the thread ends.
        Looper.prepare();
        if (outer.operateCenter!=null)
        OperateCenter.getInstance().setServer("" + roleData.getServerId());
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
