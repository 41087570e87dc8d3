/*
 * Uploads role-login data on a background thread. It gives the thread its own Looper around the
 * SDK call and skips the upload when the SDK reports no login. The channel's current activity and
 * the shared buildUploadData are used with upload type 6.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.kaopu.supersdk.api.KPSuperSDK;
import com.kaopu.supersdk.model.UpLoadData;

class RoleUploadTask implements Runnable {
    final KaopuChannel channel;

    final KKKGameRoleData roleData;

    RoleUploadTask(KaopuChannel channel, KKKGameRoleData data) {
        this.channel = channel;
        this.roleData = data;
    }

    @Override
    public void run() {
        // A Looper must exist on this thread before any code run here can create a Handler on it.
        Looper.prepare();
        if (KPSuperSDK.isLogin()) {
            UpLoadData upLoadData = channel.buildUploadData(roleData);
            KPSuperSDK.upLoadUserGameData(channel.activity, upLoadData, 6);
        }
        // Serves what the upload queued on this thread, and the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
