/*
 * Runs on its own thread, started by LewanChannel.roleLogin. It reports the role entering a
 * server, then the role's details, to LwService, using the channel's login code and the app id.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.util.MetaDataUtil;

import com.lewanduo.sdk.service.LwService;
import com.lewanduo.sdk.util.TimeHelper;

import java.util.HashMap;

class LewanRoleUpdateTask implements Runnable {

	final LewanChannel channel;
	final KKKGameRoleData roleData;

	LewanRoleUpdateTask(LewanChannel lewanChannel, KKKGameRoleData kkkGameRoleData) {
		this.channel = lewanChannel;
		this.roleData = kkkGameRoleData;
	}

	@Override
	public void run() {
		// Gives this worker thread a Looper so SDK code that needs one can run here. A thread can
		// prepare only once, which holds because each task gets a new thread.
		Looper.prepare();
		// Nothing is sent before a login or without role data, but the Looper is still prepared
		// and quit.
		if (!TextUtils.isEmpty(channel.userId) && roleData != null) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("code", channel.code);
			map.put("app_id", "" + MetaDataUtil.getAppId(channel.activity));
			map.put("serverId", roleData.getServerId());

			LwService.getInstance().goInServer(map);
			HashMap<String, String> appMap = new HashMap<String, String>();
			appMap.put("code", channel.code);
			appMap.put("app_id",
					"" + MetaDataUtil.getAppId(channel.activity));
			appMap.put("serverId", roleData.getServerId() + "");
			appMap.put("roleName", roleData.getRoleName() + "");
			appMap.put("level", roleData.getRoleLevel() + "");
			// createtime is the time of this report, formatted as yyyy-MM-dd HH:mm:ss.
			String time_regist = TimeHelper.getTime("yyyy-MM-dd HH:mm:ss");
			appMap.put("createtime", time_regist);
			LwService.getInstance().userRoleInfo(appMap);

		}
		// loop serves what the reports queued on this thread, and the thread ends.
		Looper.myLooper().quitSafely();
		// Quitting before loop lets loop return after the queued messages instead of blocking this
		// thread indefinitely.
		Looper.loop();
	}

}
