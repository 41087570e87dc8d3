/*
 * Submits role-login data to SQwanCore on a background thread started by SQwanChannel.roleLogin.
 * It copies the role fields into a string map, with an empty party name, and the thread gets its
 * own Looper for the call. The Looper is then told to quit safely before loop starts, so loop
 * handles only messages already queued and the thread ends.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.sqwan.msdk.SQwanCore;

import java.util.HashMap;

class SQwanRoleSubmitTask implements Runnable {
    final SQwanChannel channel;

    final KKKGameRoleData roleData;

    SQwanRoleSubmitTask(SQwanChannel channel, KKKGameRoleData data) {
        this.channel = channel;
        this.roleData = data;
    }

    @Override
    public void run() {
        // The Looper is prepared before the SDK call so any Handler created on this thread during
        // submitRoleInfo has a queue to post to.
        Looper.prepare();
        HashMap<String, String> roleInfoMap = new HashMap<String, String>();
        roleInfoMap.put("serverId", roleData.getServerId());
        roleInfoMap.put("serverName", roleData.getServerName());
        roleInfoMap.put("roleId", roleData.getRoleId());
        roleInfoMap.put("roleName", roleData.getRoleName());
        // The level and balance are passed as the role data's strings without parsing, unlike the
        // pay path, which converts the level to a number.
        roleInfoMap.put("roleLevel", roleData.getRoleLevel());
        roleInfoMap.put("balance", roleData.getUserMoney());
        roleInfoMap.put("partyName", "");
        roleInfoMap.put("vipLevel", roleData.getVipLevel());

        SQwanCore.getInstance().submitRoleInfo(roleInfoMap);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
