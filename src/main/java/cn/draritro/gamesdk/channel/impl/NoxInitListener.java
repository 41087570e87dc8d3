/*
 * Receives the Nox init result and registers the floating-window logout listener. It reports
 * success to the channel's callback only for status 1005 and reports any other status as -1.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.bignox.sdk.NoxSDKPlatform;
import com.bignox.sdk.export.entity.KSAppEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnInitListener;

class NoxInitListener implements OnInitListener {

	final NoxChannel owner;
	final ImplCallback callback;

	NoxInitListener(NoxChannel noxChannel, ImplCallback callback) {
		this.owner = noxChannel;
		this.callback = callback;
	}

	@Override
	public void finish(NoxEvent<KSAppEntity> noxEvent) {
		Logger.d("init status code = " + noxEvent.getStatus() + " , msg = " + noxEvent.getMessage());
		//浮动窗切换账号回调
		NoxSDKPlatform.getInstance().registerLogoutListener(new NoxFloatLogoutListener(this));
		// The logout listener is registered before this check, so it is in place even when init
		// reports failure.
		switch (noxEvent.getStatus()) {
			case 1005:
				owner.callback.initOnFinish(0, "SDK初始化成功");
				break;
			default:
				owner.callback.initOnFinish(-1, "SDK初始化失败");
				break;
		}
	}
}
