/*
 * Sends the game's role data to YLSuperSDK on a worker thread wrapped in a short-lived Looper, in
 * the same way as UmipaySetRoleTask.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.ylwl.supersdk.api.YLSuperSDK;

class YlSetRoleTask implements Runnable {
    final YlChannel channel;
    final KKKGameRoleData roleData;
    final Activity activity;

    YlSetRoleTask(YlChannel channel, KKKGameRoleData roleData, Activity activity) {
        this.channel = channel;
        this.roleData = roleData;
        this.activity = activity;
    }

    @Override
    public void run() {
        Looper.prepare();
        String roleName = roleData.getRoleName();
        String roleId = roleData.getRoleId();
        // The role name is also sent as the second role name argument.
        String secondRoleName = roleData.getRoleName();
        String serverName = roleData.getServerName();
        String serverId = roleData.getServerId();
        int roleLevel = 0;
        // A level that does not parse as an integer, such as "10a" or null, leaves roleLevel at 0.
        try {
            roleLevel = Integer.parseInt(roleData.getRoleLevel());
        } catch (Exception e) {
        }
        YLSuperSDK.setUserGameRole(activity, roleName, serverName, serverId,
                secondRoleName, roleId, roleLevel);
        // quitSafely stops the queue, so loop drains the messages already due and returns, letting
        // the thread end.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
