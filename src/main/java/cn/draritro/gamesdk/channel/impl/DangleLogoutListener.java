/*
 * Registered by DangleChannel.init on the Downjoy instance; a successful logout or account switch
 * is reported as reloginOnFinish(0), while a logout error reports nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import android.util.Log;

import com.downjoy.LogoutListener;

/**
 * 当乐退出监听器
 * 
 */
class DangleLogoutListener implements LogoutListener {
	final DangleChannel channel;

	DangleLogoutListener(DangleChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onLogoutSuccess() {
		// 注销/切换帐号成功。在游戏主界面注销/切换帐号，游戏需要退回到登录界面等待重新登录。
		Log.i("123", "切换账号");
		channel.callback.reloginOnFinish(0, "切换账号");
	}

	@Override
	public void onLogoutError(String arg0) {
		// 注销/切换帐号失败，可能原因为token过期或者网络不稳定，可在此做对应提示处理。
	}

}
