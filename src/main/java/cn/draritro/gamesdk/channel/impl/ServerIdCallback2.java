/*
 * Receives the game server's channel server id, stores it on TTChannel, then starts a thread that
 * submits the role info for the given scene.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ServerIdCallback2 implements IRequestCallback {
    final String scene;
    final TTChannel channel;
    final KKKGameRoleData roleData;

    ServerIdCallback2(TTChannel channel, String scene, KKKGameRoleData roleData) {
        this.channel = channel;
        this.scene = scene;
        this.roleData = roleData;
    }

    @Override
    public void onResponse(ResultInfo resultInfo) {
        // With no reply the previously stored id is kept, which is 1 at the start.
        if (resultInfo != null) {
            try {
                JSONObject result = new JSONObject(resultInfo.data);
                channel.channelServerId = result.getInt("channel_server_id");
            } catch (JSONException e) {
                // A missing or malformed channel_server_id falls back to 1.
                channel.channelServerId = 1;
                e.printStackTrace();
            }
        }
        // This runs for null replies too, so the role is reported on every response.
        new Thread(new RoleSubmitTask3(this)).start();
    }
}
