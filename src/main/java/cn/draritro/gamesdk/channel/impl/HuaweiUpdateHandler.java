/*
 * Receives the HMS update-check result requested by HuaweiConnectHandler and ignores it, leaving
 * channel state untouched.
 */
package cn.draritro.gamesdk.channel.impl;

import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;

class HuaweiUpdateHandler implements CheckUpdateHandler {
	final HuaweiConnectHandler connectHandler;
	
	HuaweiUpdateHandler(HuaweiConnectHandler connectHandler){
		this.connectHandler = connectHandler;
	}
	@Override
	public void onResult(int rst){
	}
}
