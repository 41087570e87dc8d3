/*
 * Logs the result code of the push token request started by HuaweiConnectHandler; a token value is
 * stored only by HuaweiChannel.onPushReceived.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

class HuaweiTokenHandler implements GetTokenHandler {
	final HuaweiConnectHandler connectHandler;

	HuaweiTokenHandler(HuaweiConnectHandler connectHandler) {
		this.connectHandler = connectHandler;
	}

	@Override
	public void onResult(int code) {
		Logger.d("HMS push get token: end code=" + code);
	}
}
