/*
 * Gives the share module a screenshot of the held activity by calling
 * ScreenCaputureUtils.doCaputure whenever a share needs an image.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.draritro.tools.bitmap.ScreenCaputureUtils;

import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;

class ScreenCapturer implements IScreenImageCapturer {
	final YsdkChannel outer;
	final Activity activity;

	ScreenCapturer(YsdkChannel ysdkChannel, Activity activity) {
		outer = ysdkChannel;
		this.activity = activity;
	}

	@Override
	public Bitmap caputureImage() {
		return ScreenCaputureUtils.doCaputure(activity);
	}
}
