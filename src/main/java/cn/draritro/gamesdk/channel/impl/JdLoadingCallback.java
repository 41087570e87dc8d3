/*
 * Reports init success once JD loading finishes, whether or not JdChannel found its parameters.
 */
package cn.draritro.gamesdk.channel.impl;

import com.asyx.jdsdk.LoadingListener;

class JdLoadingCallback implements LoadingListener {

	final JdChannel channel ;

	JdLoadingCallback(JdChannel channel) {
		this.channel = channel;
	}
	@Override
	public void loadingFinsh() {
		channel.callback.initOnFinish(0, "初始化成功");
	}

}
