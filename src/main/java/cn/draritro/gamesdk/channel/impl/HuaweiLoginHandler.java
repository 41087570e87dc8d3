/*
 * Handles the HMS game login result for HuaweiChannel. A nonzero code or a null user reports
 * failure with -1 through the channel's callback. A user whose isAuth is 1 is stored on the
 * channel and passed to its certification check. An account change reports a relogin with code 0.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;

class HuaweiLoginHandler implements LoginHandler {
	final HuaweiChannel channel;

	HuaweiLoginHandler(HuaweiChannel channel) {
		this.channel = channel;
	}

	@Override
	public void onResult(int retCode, Object result) {
		handleLoginResult(retCode, (GameUserData) result);
	}
	
	public void handleLoginResult(int retCode, GameUserData ud) {
		if (retCode != 0 || ud == null) {
			Logger.d("game login: onResult: retCode=" + retCode);
			channel.callback.onLoginFail(-1);
			return;
		}

		Logger.d("game login: onResult: retCode=" + retCode + "  user=" + ud.getDisplayName() + "|" + ud.getPlayerId()
				+ "|" + String.valueOf(ud.getIsAuth()) + "|" + String.valueOf(ud.getPlayerLevel()));
		boolean isAuth = (ud.getIsAuth().intValue() == 1);
		if (isAuth) {
			Logger.d("hms登录成功, 需要对账号进行验签");
			Logger.d("hms登录结果: retCode=" + retCode + "  user=" + ud.getDisplayName() + "|" + ud.getPlayerId()
					+ "|" + String.valueOf(ud.getIsAuth()) + "|" + String.valueOf(ud.getPlayerLevel()));
			// The user is stored before the check so that onActivityResult can repeat the check
			// for the same user.
			channel.userData = ud;
			channel.checkCertification(ud, false);
		}

	}

	@Override
	public void onChange() {
		Logger.d("game login: login changed!");
		channel.callback.reloginOnFinish(0, "切换账号");
	}
}
