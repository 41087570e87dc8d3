/*
 * Receives the result of the HMS savePlayerInfo call and only logs its status code; nothing is
 * passed on to the game.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;

class HmsSaveInfoCallback implements SaveInfoHandler {

	private final HmsSavePlayerInfoTask roleTask;
	
	HmsSaveInfoCallback(HmsSavePlayerInfoTask roleTask) {
		this.roleTask = roleTask;
	}

	@Override
	public void onResult(int statusCode) {
		Logger.d("game savePlayerInfo: onResult=" + statusCode);
	}
	
}
