/*
 * Turns the Duwan init result into the channel's init callback: state code 1 reports 0 with a
 * success message. Any other code reports -1 with a parameter-fetch failure message.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;

import com.duwan.sdk.callback.DWCallback;

class DuwanInitCallback implements DWCallback {
	final DuwanChannel owner;
	final ImplCallback callback;

	DuwanInitCallback(DuwanChannel channel, ImplCallback implCallback) {
		owner = channel;
		callback = implCallback;
	}

	@Override
	public void onResult(int stateCode, String resultString) {
		// 1 表示初始化成功
		if (stateCode == 1) {
			callback.initOnFinish(0, "初始化成功");
		} else {
			callback.initOnFinish(-1, "初始化失败,获取参数失败");
		}
	}
}
