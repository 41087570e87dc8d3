/*
 * Handles the answer from the SDK exit dialog. Confirming sends exit role data with type 5 and
 * reports 0, while staying reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import com.game.sdk.domain.OnExitCallBack;

class YuewanExitListener implements OnExitCallBack {

	final YuewanChannel channel;
	final Activity activity;

	YuewanExitListener(YuewanChannel yuewanChannel, Activity activity) {
		channel = yuewanChannel;
		this.activity = activity;
	}

	@Override
	public void exit(boolean isExit) {
		if(isExit){
			channel.sendRoleInfo(activity, 5, channel.roleData);
			channel.callback.exitViewOnFinish(0, "退出游戏");
		}else{
			channel.callback.exitViewOnFinish(-1, "继续游戏");
		}
	}

}
