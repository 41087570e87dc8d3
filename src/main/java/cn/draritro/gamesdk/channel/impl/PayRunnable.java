/*
 * Posted by GameSdkChannel.charge through runOnUiThread; starts payment with the prepared PayInfo
 * and sends outcomes to PayListener3.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import com.smwl.smsdk.app.SMPlatformManager;
import com.smwl.smsdk.bean.PayInfo;

class PayRunnable implements Runnable {
	final GameSdkChannel outer;
	final Activity activity;
	final PayInfo payInfo;

	PayRunnable(GameSdkChannel gameSdkChannel, Activity activity, PayInfo info) {
		outer = gameSdkChannel;
		this.activity = activity;
		payInfo = info;
	}

	@Override
	public void run() {
		SMPlatformManager.getInstance().Pay(activity,payInfo ,new PayListener3(this));
	}
}
