/*
 * Relays the string from a dispatcher call to the owning channel. Null or empty data reports login
 * failure with code 2, and any other value goes to handleLoginResponse.
 */
package cn.draritro.gamesdk.channel.impl;

import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

class QihooDispatcherCallback2 implements IDispatcherCallback {
    final Qihoo360Channel callback;

    QihooDispatcherCallback2(Qihoo360Channel channel) {
        this.callback = channel;
    }

    public void onFinished(String data) {
        if(!TextUtils.isEmpty(data)) {
            this.callback.handleLoginResponse(data);
        }else {
        	this.callback.notifyLoginFailed(2);
        }
    }
}
