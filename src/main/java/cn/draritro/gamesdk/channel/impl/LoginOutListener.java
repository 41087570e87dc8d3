/*
 * Reports the result of the library's exit dialog. Exit maps to 0; failure and cancel both map to
 * -1 and differ only in message text.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.smwl.smsdk.abstrat.SMLoginOutListener;

class LoginOutListener implements SMLoginOutListener {
	final GameSdkChannel outer;

	LoginOutListener(GameSdkChannel gameSdkChannel) {
		outer = gameSdkChannel;
	}

	@Override
	public void loginOutSuccess() {
		Logger.d("loginOutSuccess");
		outer.callback.exitViewOnFinish(0,"退出游戏");
	}

	@Override
	public void loginOutFail(String s) {
		Logger.d("loginOutFail : "+s);
		outer.callback.exitViewOnFinish(-1,"退出游戏失败");
	}

	@Override
	public void loginOutCancel() {
		Logger.d("loginOutCancel");
		outer.callback.exitViewOnFinish(-1,"继续游戏");
	}
}
