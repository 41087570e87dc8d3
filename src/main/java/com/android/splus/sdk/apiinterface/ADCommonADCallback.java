/*
 * Single-method callback that is notified when an ad finishes playing.
 */
package com.android.splus.sdk.apiinterface;

public abstract interface ADCommonADCallback {
	/**
	 * 广告播放完毕后回调方法
	 */
	public abstract void onADCompletePlay();
}
