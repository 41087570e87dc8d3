/*
 * Continues an account switch: once the SDK reports the switch finished, it starts a login on the
 * captured activity with false, and the result goes to CHSwitchLoginCallback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import com.chsdk.api.CHSdk;
import com.chsdk.api.SwitchAccountCallBack;

class CHSwitchAccountCallback implements SwitchAccountCallBack {

    final CHSdkChannel sdk;
    final Activity activity;

    CHSwitchAccountCallback(CHSdkChannel sdk, Activity activity) {
        this.sdk = sdk;
        this.activity = activity;
    }

    @Override
    public void finish() {
        CHSdk.login(activity, new CHSwitchLoginCallback(this), false);
    }
}
