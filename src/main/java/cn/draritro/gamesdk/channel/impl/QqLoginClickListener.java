/*
 * Handles a tap on the QQ login button: it hides the dialog, then either finishes an existing QQ
 * authorization through auto-login or starts a fresh QQ login.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;
import android.view.View;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.ToastUtil;
import cn.draritro.tools.AppUtils;

import com.tencent.ysdk.api.YSDKApi;

class QqLoginClickListener implements View.OnClickListener {
	final YsdkChannel outer;
	final Activity activity;

	QqLoginClickListener(YsdkChannel ysdkChannel, Activity act) {
		outer = ysdkChannel;
		activity = act;
	}

	@Override
	public void onClick(View v) {
		outer.pendingFlag = false;
		outer.loginDialog.hide();
		// A ready login of type "qq" is reused; one of any other type is cancelled and its ticket
		// cleared before a new login.
		if (outer.loginReady) {
			if (outer.qqUserInfo.loginType.equals("qq")) {
				outer.loginDialog.triggerAutoLogin();
				Logger.d("已经授权自动登录，取消qq事件，通知登录");
				return;
			}
			outer.loginDialog.cancelAutoLogin();
			Logger.d("取消自动登录，清除票据");
			outer.logout();
		}

		// Switching from another login type logs out of YSDK first and passes true to
		// loginPlatform; platform 0 is used for QQ.
		if (outer.loginType != null && !outer.loginType.equals("qq")) {
			YSDKApi.logout();
			outer.loginType = "qq";
			outer.loginPlatform(0, true);
		} else {
			outer.loginPlatform(0, false);
		}
		outer.saveLoginType("qq");

		// Only a toast; the login attempt above still goes ahead.
		if (!AppUtils.isPackageInstalled(activity, "com.tencent.mobileqq")) {
			ToastUtil.toastInfo(activity, "未安装QQ");
		}

	}
}
