/*
 * Click handler that closes the notification-permission dialog that PushCallbackAdapter stores on
 * the OppoChannel.
 */
package cn.draritro.gamesdk.channel.impl;

import android.view.View;

class NotificationDismissClickListener implements View.OnClickListener {
    final PushCallbackAdapter owner;

    NotificationDismissClickListener(PushCallbackAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.notificationDialog.dismiss();
    }
}
