/*
 * Receives the result of the enterGame call that RoleEnterTask makes, and only writes its code and
 * message to the debug log.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.ld.sdk.account.api.EntryCallback;

/**
 * 进入游戏回调
 */
class EntryCallback2 implements EntryCallback {
	final RoleEnterTask task;

	EntryCallback2(RoleEnterTask roleEnterTask) {
		this.task = roleEnterTask;
	}

	@Override
	public void callback(int code, String msg) {
		Logger.d("code = " + code + " msg = " + msg);
	}
}
