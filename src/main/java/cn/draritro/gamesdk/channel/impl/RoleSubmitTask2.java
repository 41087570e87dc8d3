package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonBackLoginInfo;
import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

class RoleSubmitTask2 implements Runnable {
    private final MomoChannelImpl channel;
    private final KKKGameRoleData roleData;

    RoleSubmitTask2(MomoChannelImpl channel, KKKGameRoleData roleData) {
        this.channel = channel;
        this.roleData = roleData;
    }

    @Override
    public void run() {
        // prepare() gives this worker a Looper so a Handler can be created on it. loop() then
        // serves what is already queued on it, and the thread ends.
        Looper.prepare();
        String userId = CommonBackLoginInfo.getInstance().userId;
        // The enter-server report is skipped when no user id is stored yet.
        if (!TextUtils.isEmpty(userId)) {
            // 进入游戏上报
            MomoChannelImpl.submitRoleData(1 , roleData);
        }
        Looper.myLooper().quitSafely();
        Looper.loop();

    }
}
