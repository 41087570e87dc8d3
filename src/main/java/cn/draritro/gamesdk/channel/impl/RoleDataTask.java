/*
 * Sends one role event to AnFengSDK.setRoleData on a worker thread started by
 * AnFengChannel.startRoleTask.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.anfeng.pay.AnFengSDK;
import com.anfeng.pay.inter.RoleType;

/**
 * 渠道 安锋
 */
class RoleDataTask implements Runnable {
	final AnFengChannel channel;
	final Activity activity;
	final RoleType roleType;
	final KKKGameRoleData roleData;

	RoleDataTask(AnFengChannel anFengChannel, Activity activity,
			RoleType roleType, KKKGameRoleData roleData) {
		super();
		this.channel = anFengChannel;
		this.activity = activity;
		this.roleType = roleType;
		this.roleData = roleData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// The level is parsed with Integer.parseInt, so a non-numeric level throws on this thread
		// and the event is not sent.
		AnFengSDK.setRoleData(activity, roleType, roleData.getRoleId(),
				roleData.getRoleName(), Integer.parseInt(roleData.getRoleLevel()), roleData.getServerId(), roleData.getServerName());
		// Quitting before loop lets loop handle messages already queued and then return, so the
		// thread ends.
		Looper.myLooper().quitSafely();
		Looper.loop(); // 进入loop中的消息循环
	}

}
