/*
 * Sends role data to the Anzhi SDK on a worker thread.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

class AnzhiRoleRunnable implements Runnable {

	final KKKGameRoleData roleData;
	final AnzhiChannel channel;

	AnzhiRoleRunnable(AnzhiChannel anzhiChannel,KKKGameRoleData roleData) {
		channel = anzhiChannel;
		this.roleData = roleData;
	}

	@Override
	public void run() {
		Looper.prepare();
		String data = channel.buildRoleJson(roleData);
		channel.sdk.subGameInfo(data);
		
		// Quitting safely before loop lets the looper handle the messages already due and then
		// return, so the thread can end.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
