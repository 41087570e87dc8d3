package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.quicksdk.Extend;
import com.quicksdk.notifier.InitNotifier;

class QuickInitNotifier implements InitNotifier {
	final QuickSdkChannel owner;
	final ImplCallback callback;

	QuickInitNotifier(QuickSdkChannel channel, ImplCallback implCallback) {
		owner = channel;
		callback = implCallback;
	}

	@Override
	public void onSuccess() {
		Logger.d("InitNotifier onSuccess");
		// Notifiers are registered and channelCode stored before success is reported, so a game
		// that logs in at once is heard.
		owner.registerNotifiers();
		QuickSdkChannel.channelCode = Extend.getInstance().getChannelType();
		callback.initOnFinish(0, "初始化成功");
	}

	@Override
	public void onFailed(String message, String trace) {
		Logger.d("InitNotifier onFailed msg : " + message + " , trace : " + trace);
		// Failure leaves channelCode at -1 and registers no notifiers.
		callback.initOnFinish(-1, "初始化失败");
	}
}
