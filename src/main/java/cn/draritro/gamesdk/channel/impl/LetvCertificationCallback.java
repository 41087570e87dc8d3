/*
 * Logs the outcome of the real-name certification started by LetvChannel.startUserCertification.
 * Neither success nor failure reaches the game callback, and the failure code and info are not
 * logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.le.legamesdk.LeGameSDK;

class LetvCertificationCallback implements LeGameSDK.CertificationCallback {

	final LetvChannel channel;

	LetvCertificationCallback(LetvChannel letvChannel) {
		this.channel = letvChannel;
	}

	@Override
	public void onCertificationSuccess() {
		Logger.d("leshi 认证成功");
	}

	@Override
	public void onCertificationFailure(int code, String info) {
		Logger.d("leshi 认证失败");
	}

}
