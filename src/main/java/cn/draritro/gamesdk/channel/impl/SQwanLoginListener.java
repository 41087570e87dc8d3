/*
 * Handles the SQwan login dialog result: success goes through notifyLoginSuccess as an ordinary
 * login, and any failure reports -1 without the SDK code.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SQwanLoginListener implements SQResultListener {
     final SQwanChannel channel;
    SQwanLoginListener(SQwanChannel channel) {
        this.channel = channel;
    }
    @Override
    public void onSuccess(Bundle bundle) {
        channel.notifyLoginSuccess(bundle, false);
    }

    @Override
    public void onFailture(int code, String errormsg) {
        channel.callback.onLoginFail(-1);
    }

}
