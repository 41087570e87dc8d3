/*
 * Receives the HMS certification intent and, only when both the result code and the status are 0,
 * launches it from the channel's current activity. Every other outcome is only logged, and nothing
 * is reported to the ImplCallback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.Intent;

import cn.draritro.gamesdk.base.util.Logger;

import com.huawei.android.hms.agent.game.handler.GetCertificationIntentHandler;
import com.huawei.hms.support.api.game.CertificateIntentResult;

class HmsCertificationIntentCallback implements GetCertificationIntentHandler {

	private final HuaweiChannel channel;

	HmsCertificationIntentCallback(HuaweiChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onResult(int resultCode, Object data) {
		CertificateIntentResult result = (CertificateIntentResult) data;
		handleCertificationIntent(resultCode, result);
	}

	public void handleCertificationIntent(int resultCode,
			CertificateIntentResult result) {
		if (resultCode == 0 && result != null) {
			int statusCode = result.getStatus().getStatusCode();
			if (statusCode == 0) {
				Logger.d("GetCtfIntent success, Start intent");
				Intent intent = result.getCertificationIntent();
				// The outcome returns to that activity's onActivityResult with request code 3332,
				// so whatever handles it has to check for that code.
				channel.activity.startActivityForResult(intent, 3332);
			} else {
				Logger.d("getPlayerCertificationIntent onResult:" + statusCode);
			}
		} else {
			Logger.d("getPlayerCertificationIntent resultCode:" + resultCode);
		}
	}
}
