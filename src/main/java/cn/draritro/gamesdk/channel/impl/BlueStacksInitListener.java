/*
 * Maps the SDK's init callback to the game's initOnFinish: code 0 reports success and -1 reports
 * failure.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.shunwang.bluestack.open.BSCallbackListener;

class BlueStacksInitListener implements BSCallbackListener<String> {
	final BlueStacksChannel channel;
	final ImplCallback callback;

	BlueStacksInitListener(BlueStacksChannel channel, ImplCallback callback) {
		this.channel = channel;
		this.callback = callback;
	}

	@Override
	public void callback(int code, String msg) {
		onInitResult(code, msg);
	}

	public void onInitResult(int code, String msg) {
		Logger.d("BSGameSDK init callBack code = " + code + " , msg =" + msg);
		switch (code) {
		case 0:
			callback.initOnFinish(0,"SDK初始化成功");
			break;
		case -1:
			callback.initOnFinish(-1,"SDK初始化失败");
			break;
		// Any other code is only logged, and the game receives no init result.
		default:
			break;
		}
	}
}
