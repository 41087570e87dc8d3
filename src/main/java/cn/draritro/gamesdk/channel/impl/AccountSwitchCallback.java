/*
 * Passes the result of a Qihoo360 account switch to its owning channel. A non-empty payload goes
 * to handleLoginResponse; a null or empty one reports login failure with code 2.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import cn.draritro.gamesdk.base.util.Logger;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class AccountSwitchCallback implements IDispatcherCallback {
    final Qihoo360Channel owner;

    AccountSwitchCallback(Qihoo360Channel channel) {
        this.owner = channel;
    }

    @Override
    public void onFinished(String data) {
        Logger.d("mAccountSwitchCallback, data is " + data);
        if (!TextUtils.isEmpty(data)) {
            owner.handleLoginResponse(data);
        } else {
            owner.notifyLoginFailed(2);
        }

    }
}
