/*
 * Handles messages on the Looper it was built on. For message 1000, sent by
 * JuefengEventListener.onLogoutLogin, it marks a relogin as pending on the channel and reports
 * reloginOnFinish with code 3. Other messages are ignored.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

class ReloginHandler extends Handler {
    final JuefengChannel channel;

    ReloginHandler(JuefengChannel channel) {
        this.channel = channel;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                channel.reloginPending = true;
                channel.callback.reloginOnFinish(3, "浮标切换账号");
                break;
        }
    }
}
