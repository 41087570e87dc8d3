package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

/**
 * Must run on a fresh thread. Looper.prepare throws if the thread already has a looper; Looper.loop
 * serves what the report queued, and the thread ends.
 */
class EnterServerTask2 implements Runnable {

	final Qihoo360Channel owner;
	final Activity activity;
	final KKKGameRoleData roleData;

	EnterServerTask2(Qihoo360Channel qihoo360Channel, Activity activity, KKKGameRoleData roleData) {
		this.owner = qihoo360Channel;
		this.activity = activity;
		this.roleData = roleData;
	}

	@Override
	public void run() {
		Looper.prepare();
		//在带Looper的线程中上报进入服务器
		Qihoo360Channel.reportRoleInfo(activity, "enterServer", roleData);
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
