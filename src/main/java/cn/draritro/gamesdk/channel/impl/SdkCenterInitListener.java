/*
 * Turns the second-stage init result into one game-facing report. Code 0 becomes initOnFinish(0)
 * and any other code becomes initOnFinish(-1), both sent through the callback held by the owning
 * ZhuoyouInitListener.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.sdk.api.InitCallBack;

class SdkCenterInitListener implements InitCallBack {
	final ZhuoyouInitListener owner;

	SdkCenterInitListener(ZhuoyouInitListener listener) {
		this.owner = listener;
	}

	@Override
	public void callback(int code, String desc) {
		Logger.d("code: " + code + " ,desc: " + desc);
		if (code == 0) {// 初始化成功
			this.owner.callback.initOnFinish(0, "初始化成功");
		} else {
			this.owner.callback.initOnFinish(-1, "初始化失败");
		}
	}
}
