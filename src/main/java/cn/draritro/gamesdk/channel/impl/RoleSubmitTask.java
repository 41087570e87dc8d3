/*
 * Runs on its own thread and sends one role snapshot to GMcenter. The thread gets a Looper before
 * the call. Its queue is told to quit before loop runs, so loop delivers only the messages already
 * due and then returns, which ends the thread.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.yyjia.sdk.center.GMcenter;

class RoleSubmitTask implements Runnable {
    final GMChannel owner;
    final KKKGameRoleData roleData;
    final Activity activity;

    RoleSubmitTask(GMChannel owner, KKKGameRoleData roleData, Activity activity) {
        this.owner = owner;
        this.roleData = roleData;
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        String serverId = roleData.getServerId();
        String mserverNmae = roleData.getServerName();
        String mroleId = roleData.getRoleId();
        String mroleName = roleData.getRoleName();
        String mroleLevel = roleData.getRoleLevel();
        String roleCreateTime = roleData.getRoleCTime();

        GMcenter.getInstance(activity).submitRoleInfo(serverId, mserverNmae, mroleId, mroleName, mroleLevel, roleCreateTime);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
