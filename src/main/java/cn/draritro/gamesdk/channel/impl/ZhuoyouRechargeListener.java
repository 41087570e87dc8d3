/*
 * Maps payment results from ZYGameManager.pay to the game callback: success reports onPayFinish(0)
 * and failure onPayFinish(-2). The params and message are ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

class ZhuoyouRechargeListener implements ZYRechargeListener {
	final ZhuoyouChannel owner;

	ZhuoyouRechargeListener(ZhuoyouChannel channel) {
		this.owner = channel;
	}

	@Override
	public void success(PayParams params, String msg) {
		this.owner.callback.onPayFinish(0);
	}

	@Override
	public void fail(PayParams params, String msg) {
		this.owner.callback.onPayFinish(-2);
	}
}
