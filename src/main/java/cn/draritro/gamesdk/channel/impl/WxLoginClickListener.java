/*
 * Handles a tap on the WeChat login button, mirroring the QQ handler but with type "wx" and
 * platform 1. It reuses a ready WeChat login, or clears another login type and starts a fresh one.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.view.View;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.ToastUtil;

import com.tencent.ysdk.api.YSDKApi;

class WxLoginClickListener implements View.OnClickListener {
	final YsdkChannel outer;
	final Activity activity;

	WxLoginClickListener(YsdkChannel ysdkChannel, Activity act) {
		outer = ysdkChannel;
		activity = act;
	}

	@Override
	public void onClick(View v) {
		outer.pendingFlag = false;
		outer.loginDialog.hide();
		// A ready login of type "wx" is reused through auto-login; any other type is cancelled and
		// cleared first.
		if (outer.loginReady) {
			if (outer.qqUserInfo.loginType.equals("wx")) {
				outer.loginDialog.triggerAutoLogin();
				Logger.d("已经授权自动登录，取消wx事件，通知登录");
				return;
			}
			outer.loginDialog.cancelAutoLogin();
			Logger.d("取消自动登录，清除票据");
			outer.logout();
		}

		// Changing from another type logs out of YSDK first and passes true to loginPlatform.
		if (outer.loginType != null && !outer.loginType.equals("wx")) {
			YSDKApi.logout();
			outer.loginType = "wx";
			outer.loginPlatform(1, true);
		} else {
			outer.loginPlatform(1, false);
		}
		outer.saveLoginType("wx");

		if (!YsdkChannel.wechatInstalled) { // 未安装微信应用
			// The login still proceeds; the message tells the user to scan a QR code instead.
			ToastUtil.toastInfo(activity, "未安装微信,进行微信扫码登陆");
		}
	}
}
