/*
 * Copies the game's role data into a GameRolerInfo and hands it to the Umipay SDK on a worker
 * thread, but only while a user is logged in and the role data is non-null.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import net.ouwan.umipay.android.api.GameRolerInfo;
import net.ouwan.umipay.android.api.UmipaySDKManager;

class UmipaySetRoleTask implements Runnable {
    final UmipayChannel channel;
    final KKKGameRoleData roleData;
    final Activity activity;

    UmipaySetRoleTask(UmipayChannel channel, KKKGameRoleData roleData, Activity activity) {
        this.channel = channel;
        this.roleData = roleData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper, so code in the SDK call that builds a Handler on the
        // current thread finds a message queue.
        Looper.prepare();
        if (channel.userInfo != null && roleData != null) {
            GameRolerInfo rolerInfo = new GameRolerInfo();
            rolerInfo.setServerId(roleData.getServerId());
            rolerInfo.setServerName(roleData.getServerName());
            rolerInfo.setRoleId(roleData.getRoleId());
            rolerInfo.setRoleName(roleData.getRoleName());
            rolerInfo.setRoleLevel(roleData.getRoleLevel());
            UmipaySDKManager.setGameRolerInfo(activity, 1, rolerInfo);
        }
        // quitSafely marks the queue to stop, so loop then delivers only the messages already due
        // and returns, which lets the thread finish.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
