/*
 * Receives the SDK's answer to each role report and only logs its code and message; the game
 * receives no result either way.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;

class YuewanRoleListener implements onRoleListener {

	final YuewanChannel channel;

	YuewanRoleListener(YuewanChannel yuewanChannel) {
		channel = yuewanChannel;
	}

	@Override
	public void onSuccess(RolecallBack rolecallback) {
		Logger.d("getRoleInfo onSuccess code : "+rolecallback.code+" , msg : "+rolecallback.msg);
	}

	@Override
	public void onError(RolecallBack rolecallback) {
		Logger.d("getRoleInfo onError code : "+rolecallback.code+" , msg : "+rolecallback.msg);
	}

}
