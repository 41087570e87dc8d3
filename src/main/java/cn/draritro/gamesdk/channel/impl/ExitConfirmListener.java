/*
 * Confirm button of the exit dialog built by NoxExitListener; it reaches the channel's callback
 * through the listener's owner and reports exit with 0.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final NoxExitListener owner;

    ExitConfirmListener(NoxExitListener noxExitListener) {
        this.owner = noxExitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.callback.exitViewOnFinish(0, "退出游戏");
    }
}
