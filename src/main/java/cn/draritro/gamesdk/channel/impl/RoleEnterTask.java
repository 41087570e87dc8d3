package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdSdkManger;

class RoleEnterTask implements Runnable {
	final LdChannel channel;
	final KKKGameRoleData roleData;
	final Activity activity;

	RoleEnterTask(LdChannel ldChannel, KKKGameRoleData gameRoleInfo,
			Activity activity) {
		this.channel = ldChannel;
		this.roleData = gameRoleInfo;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Looper.prepare gives this worker thread a Looper before the SDK call. Looper.loop then
		// delivers the callbacks the call queued on it, and the thread ends.
		Looper.prepare();
		LdGameInfo gameInfo = new LdGameInfo();
		gameInfo.uid = channel.getUserId();
		gameInfo.serverId = roleData.getServerId();
		gameInfo.serverName = roleData.getServerName();
		gameInfo.roleId = roleData.getRoleId();
		gameInfo.roleName = roleData.getRoleName();
		gameInfo.roleType = roleData.getProfession();
		gameInfo.level = roleData.getRoleLevel();
		// Money is always sent empty.
		gameInfo.money = "";
		gameInfo.partyName = roleData.getPartyName();
		LdSdkManger.getInstance().enterGame(activity, gameInfo, new EntryCallback2(this));
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
