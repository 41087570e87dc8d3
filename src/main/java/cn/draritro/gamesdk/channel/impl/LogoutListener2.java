/*
 * Floating-view logout listener for LeyouChannel. A successful logout is reported to the game as a
 * finished re-login with code 0; a failed logout is only logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.moge.sdk.listener.OnUserLogoutListener;

/**
 * 注销回调
 */
class LogoutListener2 implements OnUserLogoutListener {
	final LeyouChannel holder;

	LogoutListener2(LeyouChannel leyouChannel) {
		holder = leyouChannel;
	}

	@Override
	public void onLogoutSuccess(int code, String msg) {
		Logger.d("浮标注销成功,code = " + code + " msg = " + msg);
        holder.callback.reloginOnFinish(0, "浮标切换账号成功, 登录界面已打开");
	}
	@Override
	public void onLogoutFailure(int code, String msg) {
		Logger.d("浮标注销失败,code = " + code + " msg = " + msg);
	}
}
