/*
 * Push callback for OppoChannel. After a successful registration it stores the registration id and
 * asks for push status, which is only logged. When notification status comes back with a non-zero
 * response or status, it builds a permission dialog on the channel's activity. The dialog's
 * buttons open the settings or just dismiss it.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.channel.DialogUtil;

import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushAdapter;

class PushCallbackAdapter extends PushAdapter {
    final OppoChannel owner;

    PushCallbackAdapter(OppoChannel owner) {
        this.owner = owner;
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        super.onRegister(responseCode, registerID);
        Logger.d("onRegister code : " + responseCode + "" + registerID);
        if (responseCode == 0) {
            // 注册成功
            PushManager.getInstance().setRegisterID(registerID);
            owner.registrationId = PushManager.getInstance().getRegisterID();
            Logger.d("regId : " + owner.registrationId);
            PushManager.getInstance().getPushStatus();
        }
    }

    @Override
    public void onGetPushStatus(final int responseCode, int status) {
        super.onGetPushStatus(responseCode, status);
        Logger.d("onGetPushStatus code : " + responseCode + " , status : " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        super.onGetNotificationStatus(responseCode, status);
        Logger.d("onGetNotificationStatus code : " + responseCode + " , status : " + status);
        // A non-zero response code is treated like notifications being off, so a failed query also
        // shows the dialog.
        if (responseCode != 0 || status != 0) {
            // 通知开关关闭状态
            owner.notificationDialog = DialogUtil.createConfirmDialog(owner.activity, "",
                    "为了您能及时收到游戏内通知，需您同意授权通知权限",
                    new NotificationSettingsClickListener(this),
                    "", new NotificationDismissClickListener(this), "");
            // The dialog is stored on the channel before the null check, so the click listeners
            // can reach it through owner.owner.
            if (owner.notificationDialog != null) {
                owner.notificationDialog.show();
            }
        }
    }
}
