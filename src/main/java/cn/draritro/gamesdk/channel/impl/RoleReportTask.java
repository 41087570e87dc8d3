/*
 * Copies a KKKGameRoleData into a Squirrel TSRoleInfo and submits it with Squirrel.report. The
 * work runs on a worker thread that prepares its own Looper, so the SDK can post work back to it,
 * and the result arrives at RoleReportListener, which only logs it.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.sdk.model.TSRoleInfo;
import com.squirrel.sdk.Squirrel;

class RoleReportTask implements Runnable {

    final SquirrelChannelImpl owner;
    final KKKGameRoleData roleData;

    RoleReportTask(SquirrelChannelImpl owner, KKKGameRoleData roleData) {

        this.owner = owner;
        this.roleData = roleData;
    }

    @Override
    public void run() {

        // 在子线程中上报角色信息，需要自备消息循环
        Looper.prepare();

        // Each field is copied one to one; the profession id is turned into a string by appending
        // an empty string.
        TSRoleInfo roleInfo = new TSRoleInfo();
        roleInfo.setAreaCode(roleData.getServerId());
        roleInfo.setAreaName(roleData.getServerName());
        roleInfo.setRoleCode(roleData.getRoleId());
        roleInfo.setRoleName(roleData.getRoleName());
        roleInfo.setRoleLevel(roleData.getRoleLevel());
        roleInfo.setRoleCreateDate(roleData.getRoleCTime());
        roleInfo.setRoleSex(roleData.getGender());
        roleInfo.setProCode(roleData.getProfessionId() + "");
        roleInfo.setProName(roleData.getProfession());

        roleInfo.setPartyCode(roleData.getPartyId());
        roleInfo.setPartyName(roleData.getPartyName());
        roleInfo.setPartyLevel(roleData.getPartyLevel());
        roleInfo.setPartyChairman(""); //帮主，传空字符串
        roleInfo.setVipLevel(roleData.getVipLevel());
        roleInfo.setGoldValue(roleData.getUserMoney());

        Squirrel.report(roleInfo, new RoleReportListener(this));

        // loop() serves what the report queued on this thread, and the thread ends.
        Looper.myLooper().quitSafely();
        // Quit must come before loop(), or loop() would block this thread forever; messages
        // already due still run before it returns.
        Looper.loop();
    }
}
