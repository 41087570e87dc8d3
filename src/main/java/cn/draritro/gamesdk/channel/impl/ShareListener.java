package cn.draritro.gamesdk.channel.impl;

import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.ShareRet;

/**
 * Receives share results; all three handlers are empty, so success, error and cancel have no
 * effect on the channel.
 */
class ShareListener implements ShareCallBack {
	final YsdkChannel outer;

	ShareListener(YsdkChannel ysdkChannel) {
		outer =  ysdkChannel;
	}

	@Override
	public void onSuccess(ShareRet shareRet) {

	}

	@Override
	public void onError(ShareRet shareRet) {

	}

	@Override
	public void onCancel(ShareRet shareRet) {

	}
}
