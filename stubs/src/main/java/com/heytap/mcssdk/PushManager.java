// Stand-in for the OPPO push SDK; not the real SDK. Registration makes an id from the app key; the
// notification status (0 allowed, 1 not) is the app's own notification setting.
package com.heytap.mcssdk;

import android.app.NotificationManager;
import android.content.Context;

import com.heytap.mcssdk.callback.PushCallback;

import cn.draritro.tools.encryption.Md5Utils;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private PushCallback callback;
    private String registerId;
    /** True once the notification settings were opened, for tests to read. */
    public boolean settingsOpened;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always true in this stub; the OPPO push SDK answers false on devices without its push
     * service.
     */
    public static boolean isSupportPush(Context context) {
        return true;
    }

    public void requestNotificationPermission() {
    }

    /**
     * Calls onRegister at once with an id made here, with no server round trip.
     */
    public void register(Context appContext, String appKey, String appSecret, PushCallback pushCallback) {
        context = appContext;
        callback = pushCallback;
        callback.onRegister(0, Md5Utils.encodeByMD5(appKey + appSecret));
    }

    public String getPushVersionName() {
        return "2.0.0";
    }

    public int getPushVersionCode() {
        return 200;
    }

    public void setRegisterID(String id) {
        registerId = id;
    }

    public String getRegisterID() {
        return registerId;
    }

    public void getPushStatus() {
        callback.onGetPushStatus(0, 0);
    }

    public void getNotificationStatus() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        callback.onGetNotificationStatus(0, manager.areNotificationsEnabled() ? 0 : 1);
    }

    public void openNotificationSettings() {
        settingsOpened = true;
    }
}
