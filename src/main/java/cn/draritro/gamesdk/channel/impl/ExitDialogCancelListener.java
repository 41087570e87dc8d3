/*
 * Negative button of the exit prompt that ChannelCallback builds; it reports exit code -1 to the
 * game's static callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.DialogInterface;

class ExitDialogCancelListener implements DialogInterface.OnClickListener {

    final ChannelCallback owner;

    ExitDialogCancelListener(ChannelCallback channelCallback) {
        owner = channelCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QuXuanChannelImpl.callback.exitViewOnFinish(-1, "继续游戏");
    }
}
