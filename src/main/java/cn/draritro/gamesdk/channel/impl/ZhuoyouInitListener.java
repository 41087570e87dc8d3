/*
 * First-stage init listener. When ZYGameManager reports success, it builds a KkkinitInfo with from
 * id, game id and orientation, applies the debug flag, and starts SdkCenterManger.init. The final
 * result is reported by SdkCenterInitListener through this object's callback field. A first-stage
 * failure reports initOnFinish(-1) directly.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.entity.KKKGameInitInfo;
import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.sdk.SdkCenterManger;
import cn.draritro.sdk.entry.KkkinitInfo;

import com.zhuoyou.pay.sdk.listener.ZYInitListener;

class ZhuoyouInitListener implements ZYInitListener {
    final ZhuoyouChannel owner;
	final KKKGameInitInfo initInfo;
	/**
	 * This is the callback given to ZhuoyouChannel.init. SdkCenterInitListener reaches it through
	 * this listener.
	 */
	final ImplCallback callback;

    ZhuoyouInitListener(ZhuoyouChannel channel,KKKGameInitInfo initInfo,
    		ImplCallback callback) {
        this.owner = channel;
        this.initInfo = initInfo;
        this.callback = callback;
    }

    public void iniSuccess() {
    	KkkinitInfo  kkkinitInfo= new KkkinitInfo();//SDK初试化参数设置类
		// A value of -1 from getFromId3k means no id was supplied; the channel id from
		// MetaDataUtil is used instead, converted to a string.
		if (initInfo.getFromId3k() != -1) {
			kkkinitInfo.setFromId(initInfo.getFromId3k() + "");
		} else {
			// 通过 metadata
			kkkinitInfo.setFromId(MetaDataUtil.getChanleId(owner.activity) + "");
		}
		
		Logger.d("chanleId " + kkkinitInfo.getFromId());
		// 调试log
		owner.setDebug(initInfo.isDebug());
		kkkinitInfo.setGameId(MetaDataUtil.getAppId(owner.activity) + "");
		kkkinitInfo.setLandS(initInfo.isLandScape());
		// The owner's activity is used here, so it is the activity stored by the latest channel
		// call.
		SdkCenterManger.getInstance().init(owner.activity, kkkinitInfo, new SdkCenterInitListener(this));
    }

    public void iniFail(String msg) {
        Logger.d("初始化失败 ZYGameManager , msg : " + msg);
        this.callback.initOnFinish(-1, "初始化失败,获取参数失败");
    }
}
