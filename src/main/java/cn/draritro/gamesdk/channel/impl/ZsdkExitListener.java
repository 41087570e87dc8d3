/*
 * Reports the outcome of the exit dialog: cancel gives exitViewOnFinish(-1) to keep playing, and
 * exit gives exitViewOnFinish(0).
 */
package cn.draritro.gamesdk.channel.impl;

import com.zsdk.sdklib.open.IZSDKExitCallback;

class ZsdkExitListener implements IZSDKExitCallback {
    final ZsdkChannel owner;

    ZsdkExitListener(ZsdkChannel channel) {
        this.owner = channel;
    }

    public void onCancel() {
    	this.owner.callback.exitViewOnFinish(-1, "继续游戏");

    }

    public void onExit() {
    	this.owner.callback.exitViewOnFinish(0, "退出游戏");
    }
}
