/*
 * Positive button of the exit prompt that ChannelCallback builds; it reports exit code 0 to the
 * game's callback without calling the SDK's exitGame.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.DialogInterface;

class ExitDialogConfirmListener implements DialogInterface.OnClickListener {

    final ChannelCallback owner;

    ExitDialogConfirmListener(ChannelCallback channelCallback) {
        owner = channelCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QuXuanChannelImpl.callback.exitViewOnFinish(0, "退出游戏");
    }
}
