/*
 * Maps the LD SDK init result to the game callback. Code 0 becomes initOnFinish(0), and any other
 * code, for example 3, becomes initOnFinish(-1) after the raw code and description are logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.ld.sdk.account.api.InitCallBack;

/**
 * 模拟器初始化回调
 */
class InitListener2 implements InitCallBack {
	final LdChannel channel;

	InitListener2(LdChannel ldChannel) {
		this.channel = ldChannel;
	}

	@Override
    public void callback(int i, String s) {
		Logger.d( "初始化返回-code:" +i+",desc:"+s);
		if(i==0){
			channel.callback.initOnFinish(0, "初始化成功");
		}else {
			channel.callback.initOnFinish(-1, "初始化失败");
		}
	}
}
