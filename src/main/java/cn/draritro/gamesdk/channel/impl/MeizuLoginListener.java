/*
 * Handles Meizu login results for MeizuChannel. Code 0 stores the account, uid and session and
 * moves on to the real-name query instead of reporting success. Code -1 is either the expected
 * result of a logout this code started or a switch made in the Meizu UI, and loggingOut tells the
 * two apart.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

class MeizuLoginListener implements MzLoginListener {
	final MeizuChannel channel;

	MeizuLoginListener(MeizuChannel channel) {
		this.channel = channel;
	}

	public void onLoginResult(int code, MzAccountInfo accountInfo, String msg) {
		Logger.d("onLoginResult code=" + code);
		switch (code) {
			case 0://登陆成功
				channel.accountInfo = accountInfo;
				channel.uid = accountInfo.getUid();
				channel.sessionId = accountInfo.getSession();
				Logger.d("登录成功！\r\n 用户名：" + accountInfo.getName() + "\r\n Uid："
						+ accountInfo.getUid());
				channel.fetchAuthInfo();
				break;
			case 2:
				channel.callback.onLoginFail(-1);
				break;
			case -1:
				Logger.d("islogout=" + channel.loggingOut);
				if (channel.loggingOut) {
					channel.loggingOut = false;
				} else {
					channel.callback.reloginOnFinish(0, "切换成功");
					channel.uid = null;
					if (channel.gameBar != null) {
						channel.gameBar.hideGameBar(); // 让悬浮窗隐藏
					}
					Logger.d("切换回调成功");
					// Makes the next reLogin from the game a no-op, since the switch has already
					// happened.
					channel.reloginPending = true;
				}
				break;
			default:
				channel.callback.onLoginFail(-1);
				Logger.d("登录失败 : " + msg + " , code = " + code);
				break;
		}
	}
}
