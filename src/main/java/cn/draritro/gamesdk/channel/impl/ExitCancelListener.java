/*
 * Cancel button of the exit dialog built by NoxExitListener; it reaches the channel's callback
 * through the listener's owner and reports -1.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

    final NoxExitListener owner;

    ExitCancelListener(NoxExitListener noxExitListener) {
        this.owner = noxExitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.callback.exitViewOnFinish(-1, "取消退出");
    }
}
