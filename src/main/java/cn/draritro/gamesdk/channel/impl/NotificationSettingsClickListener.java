/*
 * Click handler for the notification-permission dialog. It closes the dialog stored on the
 * OppoChannel, then opens the system notification settings through PushManager.
 */
package cn.draritro.gamesdk.channel.impl;

import android.view.View;

import com.heytap.mcssdk.PushManager;

class NotificationSettingsClickListener implements View.OnClickListener {
    final PushCallbackAdapter owner;

    NotificationSettingsClickListener(PushCallbackAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.notificationDialog.dismiss();
        PushManager.getInstance().openNotificationSettings();
    }
}
