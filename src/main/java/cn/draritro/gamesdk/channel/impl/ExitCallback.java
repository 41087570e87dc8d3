/*
 * Receives the LD exit dialog result and logs it. Only code 0 tells the game callback that the
 * exit view finished with code 0.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.ld.sdk.account.api.ExitCallBack;

class ExitCallback implements ExitCallBack {

	final LdChannel channel;

	ExitCallback(LdChannel ldChannel) {
		this.channel = ldChannel;
	}

	@Override
    public void onFinish(int i, String s) {
		Logger.d( "onFinish : code = " + i + " , msg = " + s);
		if(i == 0){
			channel.callback.exitViewOnFinish(0, "退出游戏");
		}
	}

}
