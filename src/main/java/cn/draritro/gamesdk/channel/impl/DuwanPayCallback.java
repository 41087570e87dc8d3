/*
 * Callback handed to the Duwan pay call in DuwanChannel.charge; its onResult body is empty.
 */
package cn.draritro.gamesdk.channel.impl;

import com.duwan.sdk.callback.DWCallback;

class DuwanPayCallback implements DWCallback {
	final DuwanChannel owner;

	DuwanPayCallback(DuwanChannel channel) {
		owner = channel;
	}

	@Override
	public void onResult(int stateCode, String resultString) {}
}
