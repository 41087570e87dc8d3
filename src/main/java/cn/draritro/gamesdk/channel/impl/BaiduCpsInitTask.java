/*
 * Performs BaiduCpsChannel's deferred setup on a worker thread: waits two seconds, initialises
 * BDCpsSDK, starts the promotion check, registers CpsReceiver and only then sets ready.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Looper;

import cn.draritro.gamesdk.base.util.Logger;

/**
 * 渠道 百度cps
 */
class BaiduCpsInitTask implements Runnable {
	final BaiduCpsChannel channel;
	final Activity activity;

	BaiduCpsInitTask(BaiduCpsChannel channel, Activity activity) {
		this.channel = channel;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Makes this a looper thread for SDK work started here; nothing quits the loop, so the
		// thread stays alive.
		Looper.prepare();
		try {
			Logger.d("bdcps sleep 2s");
			// An interrupt is only logged and setup carries on.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		channel.initSdk();
		channel.cpsPromotion();
		channel.receiver = channel.new CpsReceiver();
		IntentFilter intentFilter = new IntentFilter(
				"cn.draritro.change.user");
		intentFilter.addAction("cn.draritro.sdk.pay.action");
		activity.registerReceiver(channel.receiver, intentFilter);
		// Set last, so controlFlow only forwards events once the SDK and receiver are in place.
		channel.ready = true;
		Looper.loop();
	}

}
