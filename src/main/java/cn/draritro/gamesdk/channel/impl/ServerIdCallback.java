/*
 * Handles the game's server lookup for PpsChannel. It reads channel_server_id from the response
 * into serverChannelId, then enters the game on a new thread through EnterGameRunnable.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.ResultInfo;
import cn.draritro.gamesdk.base.inter.IRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ServerIdCallback implements IRequestCallback {
    final PpsChannel channel;
    final Activity activity;

    ServerIdCallback(PpsChannel channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void onResponse(ResultInfo resultInfo) {
        // A null result keeps the previous number, which is 0 if none was ever set; a missing or
        // malformed field sets 1. For example, {"channel_server_id":12} gives 12.
        if (resultInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject(resultInfo.data);
                channel.serverChannelId = jsonObject.getInt("channel_server_id");
            } catch (JSONException e) {
                channel.serverChannelId = 1;
                e.printStackTrace();
            }
        }
        new Thread(new EnterGameRunnable(this)).start();
    }
}
