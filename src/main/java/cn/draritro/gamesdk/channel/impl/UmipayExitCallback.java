/*
 * Turns the Umipay exit dialog status into the game's exit result: status 4 or 5 reports 0 with
 * the quit message, and any other status reports -1 so play continues.
 */
package cn.draritro.gamesdk.channel.impl;

import net.ouwan.umipay.android.api.ExitDialogCallbackListener;

class UmipayExitCallback implements ExitDialogCallbackListener {
    final UmipayChannel channel;

    UmipayExitCallback(UmipayChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onExit(int exitStatus) {
        switch (exitStatus) {
            case 4:
            case 5:
                channel.callback.exitViewOnFinish(0, "退出游戏");
                break;
            default:
                channel.callback.exitViewOnFinish(-1, "继续游戏");
                break;
        }
    }
}
