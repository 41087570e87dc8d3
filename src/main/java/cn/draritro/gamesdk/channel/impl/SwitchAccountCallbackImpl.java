/*
 * Runs when QQ5Sdk finishes an account switch started by QqChannelImpl.reLogin. It logs in again
 * with the channel's shared LoginCallbackImpl, creating that callback if needed, so the new
 * account is reported like a normal login.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import com.qq5sdk.api.QQ5Sdk;
import com.qq5sdk.api.SwitchAccountCallBack;

class SwitchAccountCallbackImpl implements SwitchAccountCallBack {
    final QqChannelImpl channel;
    final Activity activity;

    SwitchAccountCallbackImpl(QqChannelImpl channel, Activity activity) {
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public void finish() {
        if (channel.loginCallback == null) {
            channel.loginCallback = channel.new LoginCallbackImpl();
        }
        QQ5Sdk.getInstance().login(activity, channel.loginCallback, false);
    }
}
