/*
 * Sends the current role's server name, role name and level to HMS savePlayerInfo, on a thread
 * given its own looper, once a user id is known.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;
import cn.draritro.gamesdk.base.util.Logger;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;

class HmsSavePlayerInfoTask implements Runnable {
	private final HuaweiChannel channel;
	private final KKKGameRoleData roleData;

	HmsSavePlayerInfoTask(HuaweiChannel channel, KKKGameRoleData roleData) {
		this.channel = channel;
		this.roleData = roleData;
	}

	@Override
	public void run() {
		// As in HmsLoginTask, prepare throws if this thread already has a looper.
		Looper.prepare();
		// Skipped until a user id is known and role data exists; the thread still loops either
		// way, over what is queued, and ends.
		if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)
				&& roleData != null) {
			String area = roleData.getServerName();
			String role = roleData.getRoleName();
			String rank = roleData.getRoleLevel();

			GamePlayerInfo info = new GamePlayerInfo();
			info.area = area;
			info.rank = rank;
			info.role = role;

			Logger.d("hms记录角色信息");
			// The callback only logs the status, so a failed save never reaches the game.
			HMSAgent.Game.savePlayerInfo(info, new HmsSaveInfoCallback(this));
		}

		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
