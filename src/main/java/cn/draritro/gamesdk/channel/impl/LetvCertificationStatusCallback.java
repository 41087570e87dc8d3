/*
 * Handles the certification-status query that LetvChannel makes after a successful login. When the
 * account is not yet certified, it asks the channel to start certification; otherwise it only
 * logs.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.le.legamesdk.LeGameSDK;

class LetvCertificationStatusCallback implements
		LeGameSDK.CertificationStatusCallback {

	final LetvChannel channel;

	LetvCertificationStatusCallback(LetvChannel letvChannel) {
		this.channel = letvChannel;
	}

	public void onCertificationStatusSuccess(boolean isCertification, boolean isAdult) {
		Logger.d("realname.onCertificationStatusSuccess");
		Logger.d("是否认证：" + isCertification + "  是否成人：" + isAdult);
		// isAdult is only logged, so only the certified flag decides whether certification is
		// started.
		if (!isCertification) {
			channel.startUserCertification();
		}
	}

	/**
	 * A failed status query is only logged, so no certification prompt follows it.
	 */
	public void onCertificationStatusFailure(int code, String info) {
		Logger.d("realname.onCertificationStatusFailure");
	}

}
