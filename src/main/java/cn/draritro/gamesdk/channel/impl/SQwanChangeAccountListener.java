/*
 * Handles the result of SQwanChannel.reLogin. A new account is passed on as a normal login, not a
 * switch; a failure is only printed, and the game gets no callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SQwanChangeAccountListener implements SQResultListener {
    final SQwanChannel channel;

    SQwanChangeAccountListener(SQwanChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        channel.notifyLoginSuccess(bundle, false);
    }

    @Override
    public void onFailture(int code, String errormsg) {
        System.out.println(errormsg);
    }

}
