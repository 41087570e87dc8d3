/*
 * Reports a role event to the TT SDK on a worker thread. It uses the scene, role data and channel
 * held by the ServerIdCallback2 that started it, and sends extra fields as a JSON string built
 * from a map.
 */
package cn.draritro.gamesdk.channel.impl;

import com.wett.cooperation.container.TTSDKV2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class RoleSubmitTask3 implements Runnable {
    final ServerIdCallback2 callback;

    RoleSubmitTask3(ServerIdCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Vip goes into the map as its original string, while the separate VIP argument below is
        // parsed to an int.
        Map<String, Object> roleInfoMap = new HashMap<>();
        roleInfoMap.put("scene_Id", callback.scene);
        roleInfoMap.put("zoneId", callback.roleData.getServerId());
        roleInfoMap.put("balance", callback.roleData.getUserMoney());
        roleInfoMap.put("Vip", callback.roleData.getVipLevel());
        roleInfoMap.put("partyName", callback.roleData.getPartyName());
        JSONObject json = new JSONObject(roleInfoMap);
        // Role level and VIP level must be decimal int strings and power a decimal long string, or
        // parsing throws on this worker thread. The server id comes from channel.channelServerId,
        // which the callback sets just before starting this task.
        TTSDKV2.getInstance().submitGameRoleInfo(
                callback.channel.activity,
                callback.scene,
                callback.channel.channelServerId,
                callback.roleData.getServerName(),
                callback.roleData.getRoleId(),
                callback.roleData.getRoleName(),
                Integer.parseInt(callback.roleData.getRoleLevel()),
                Integer.parseInt(callback.roleData.getVipLevel()),
                Long.parseLong(callback.roleData.getPower()),
                json.toString());
    }
}
