/*
 * Handles the HMS certification query for a Huawei player and decides whether the stored
 * GameUserData goes on to channel.startWorker or to channel.startRealNameVerify, or whether the
 * flow stops with a toast.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.ToastUtil;

import com.huawei.android.hms.agent.game.handler.GetCertificationInfoHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;

class HmsCertificationCallback implements GetCertificationInfoHandler {

	private final HuaweiChannel channel;
	/**
	 * When true, an unknown adult status (-1) goes straight to startWorker instead of to
	 * startRealNameVerify.
	 */
	private final boolean toRealNameVerify;
	private final GameUserData userData;

	HmsCertificationCallback(HuaweiChannel channel, boolean toRealNameVerify,
			GameUserData userData) {
		this.channel = channel;
		this.toRealNameVerify = toRealNameVerify;
		this.userData = userData;
	}

	@Override
	public void onResult(int resultCode, Object data) {
		// A null data passes this cast and is then treated as a failure below.
		PlayerCertificationInfo info = (PlayerCertificationInfo) data;
		handleCertificationResult(resultCode, info);
	}

	public void handleCertificationResult(int resultCode,
			PlayerCertificationInfo certificationInfo) {
		Logger.d("HMS查询实名回调onResult");
		// A resultCode of 0 with null info misses both this branch and the 7006/7001 branch, so it
		// ends in the toast.
		if (resultCode == 0 && certificationInfo != null) {
			int statusCode = certificationInfo.getStatus().getStatusCode();
			// 成功返回实名查询结果
			if (statusCode == 0) {
				int hasAdault = certificationInfo.hasAdault();
				Logger.d("实名状态:" + hasAdault);
				// 实名信息未知
				if (hasAdault == -1) {
					if (toRealNameVerify) {
						channel.startWorker(userData, hasAdault);
					} else {
						channel.startRealNameVerify();
					}
				} else {
					channel.startWorker(userData, hasAdault);
				}
			} else {
				// A non-zero status is only logged; neither startWorker nor the toast follows.
				Logger.d("getPlayerCertificationInfo result:" + statusCode);
			}
		} else if (resultCode == 7006 || resultCode == 7001) {
			Logger.d("海外账户，直接进游戏");
			channel.startWorker(userData, -1);
		}else {
			Logger.d("getPlayerCertificationIntent resultCode:" + resultCode);
			ToastUtil.toastInfo(channel.activity, "未实名认证无法登录，请实名认证后重试");
		}
	}

}
