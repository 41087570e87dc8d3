/*
 * Runs on its own thread after account authorization to finish the login. It packs open uid, app
 * id, access token and channel version into JSON and reports onLoginSuccess with the uid as both
 * ids. It then sets the game params, initializes the event manager and shows the start event.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.util.Logger;

import com.zhangyue.game.ZyGameManager;

import org.json.JSONException;
import org.json.JSONObject;

class ZhangyueTokenTask implements Runnable {
    final String accessToken;
    final ZhangyueAccountListener listener;

    ZhangyueTokenTask(ZhangyueAccountListener listener, String accessToken) {
        this.listener = listener;
        this.accessToken = accessToken;
    }

    @Override
    public void run() {
        // Looper.prepare gives this worker thread a message queue, so code on it that needs a
        // Looper can run. Looper.loop at the end then blocks the thread processing messages until
        // the looper is quit.
        Looper.prepare();
        JSONObject sd = new JSONObject();
        try {
			sd.put("open_uid", this.listener.owner.uid);
			sd.put("app_id", this.listener.owner.appId);
	        sd.put("access_token", this.accessToken);
	        sd.put("version", this.listener.owner.getChannelVersion());
	        Logger.d("new Thread " + "hasCheck");
			
			// Login success is reported before the event manager is configured, so a failure after
			// this point does not undo the login report.
			this.listener.owner.callback.onLoginSuccess(this.listener.owner.uid, this.listener.owner.uid, sd, null,null);
			
			// The params are set before ZyGameManager.init, and showStartEvent comes after init.
			ZyGameManager.getInstance().setGameParams("app_id", this.listener.owner.appId);
	        ZyGameManager.getInstance().setGameParams("open_uid", this.listener.owner.uid);
	        ZyGameManager.getInstance().init(this.listener.owner.activity);
	        this.listener.owner.showStartEvent();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Looper.loop();
    }
}
