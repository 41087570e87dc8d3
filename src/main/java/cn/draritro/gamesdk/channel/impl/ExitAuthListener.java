/*
 * Receives the Lenovo quit result. On success it posts an empty message to the channel's
 * ExitHandler, which reports the exit. A failed result reports nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import com.lenovo.lsf.gamesdk.IAuthResult;

class ExitAuthListener implements IAuthResult {
	final LenovoChannel channel;

	ExitAuthListener(LenovoChannel lenovoChannel) {
		this.channel = lenovoChannel;
	}

	@Override
	public void onFinished(boolean success, String result) {
		if (success) {
			channel.exitHandler.sendEmptyMessage(0);
		}
	}
}
