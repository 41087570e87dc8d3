/*
 * Forwards the library's init result to ImplCallback: success as 0, failure as -1 with a fixed
 * message. The library's error text is only logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.smwl.smsdk.abstrat.SMInitListener;

class InitListener3 extends SMInitListener {
	final ImplCallback callback;
	final GameSdkChannel outer;

	InitListener3(GameSdkChannel gameSdkChannel, ImplCallback callback) {
		outer = gameSdkChannel;
		this.callback = callback;
	}

	@Override
	public void onSuccess() {
		Logger.d("x7 初始化回调 onSuccess");
		callback.initOnFinish(0,"初始化成功");
	}

	@Override
	public void onFail(String errorMsg) {
		Logger.d("x7 初始化回调 onFail" + errorMsg);
		callback.initOnFinish(-1,"初始化失败");
		Logger.d("初始化失败原因: " + errorMsg);
	}
}
