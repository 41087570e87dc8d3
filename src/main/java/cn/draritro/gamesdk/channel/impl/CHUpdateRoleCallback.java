/*
 * Receives the result of a role level update and only logs it; neither outcome reaches the channel
 * callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.chsdk.api.UpdateRoleCallBack;

class CHUpdateRoleCallback implements UpdateRoleCallBack {

    final CHSdkChannel sdk;

    CHUpdateRoleCallback(CHSdkChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void success() {
        Logger.d("updateLevel success");
    }

    @Override
    public void failed(String msg) {
        Logger.d("updateLevel failed");
    }
}
