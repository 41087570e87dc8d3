/*
 * Receives the result of a Muzhi account switch started by MuzhiChannel.reLogin. On success it
 * calls GameSDK.ChangeLogin with the activity captured when the switch began; a false result does
 * nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import zty.sdk.game.GameSDK;
import zty.sdk.listener.ChangeUsnListener;

class ChangeUsnCallback implements ChangeUsnListener {
	final MuzhiChannel channel;
	final Activity activity;

	ChangeUsnCallback(MuzhiChannel channel, Activity activity) {
		this.channel = channel;
		this.activity = activity;
	}

	public void changeUsnSucc(boolean succeeded) {
		if (succeeded) {
			GameSDK.ChangeLogin(this.activity);
		}
	}
}
