package cn.draritro.gamesdk.channel.impl;

import android.os.Looper;

import cn.draritro.gamesdk.base.entity.KKKGameRoleData;

import com.qq5sdk.api.QQ5Sdk;

class EnterGameTask implements Runnable {
    final QqChannelImpl channel;
    final KKKGameRoleData roleData;
    EnterGameTask(QqChannelImpl channel, KKKGameRoleData data) {
        this.channel = channel;
        roleData = data;
    }

       @Override
       public void run() {
           // The SDK call needs a Looper on this thread to use Handlers. loop() then serves what
           // the call queued, and the thread ends.
           Looper.prepare();
           QQ5Sdk.getInstance().enterGame(
                   roleData.getServerId(),
                   roleData.getServerName(),
                   roleData.getRoleId(),
                   roleData.getRoleName(),
                   roleData.getRoleLevel(),
                   new EnterGameCallbackImpl(this));
           Looper.myLooper().quitSafely();
           Looper.loop();
       }
}
