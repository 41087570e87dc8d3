/*
 * Receives the channel server id for a role, stores it on MuzhiChannel, then starts RoleDataPoster
 * on a new thread. A null result keeps the previous id, and invalid data or a missing
 * channel_server_id resets it to 1. The post runs in every case.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RoleServerIdCallback implements IRequestCallback {
	final MuzhiChannel channel;
	final KKKGameRoleData roleData;

	RoleServerIdCallback(MuzhiChannel channel,
			KKKGameRoleData roleData) {
		this.channel = channel;
		this.roleData = roleData;
	}

	@Override
	public void onResponse(ResultInfo resultInfo) {
		if (resultInfo != null) {
			try {
				// e.g. data {"channel_server_id":5} sets the id to 5.
				JSONObject serverIdJson = new JSONObject(resultInfo.data);
				int i = serverIdJson.getInt("channel_server_id");
				channel.channelServerId = i;
			} catch (JSONException e) {
				channel.channelServerId = 1;
				e.printStackTrace();
			}
		}
		new Thread(new RoleDataPoster(this)).start();
	}
}
