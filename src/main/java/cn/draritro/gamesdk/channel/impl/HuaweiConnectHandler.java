/*
 * Receives the HMS connect result for HuaweiChannel. Whatever the code, it logs it and then
 * requests a push token and an update check, each answered by a handler that keeps a reference
 * back to this one.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.util.Logger;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;

class HuaweiConnectHandler implements ConnectHandler {
	final HuaweiChannel channel;
	final Activity activity;

	HuaweiConnectHandler(HuaweiChannel channel, Activity activity) {
		this.channel = channel;
		this.activity = activity;
	}

	@Override
	public void onConnect(final int code) {
		Logger.d("HMS connect end:" + code);
		HMSAgent.Push.getToken(new HuaweiTokenHandler(this));
		HMSAgent.checkUpdate(activity, new HuaweiUpdateHandler(this));
	}
}
