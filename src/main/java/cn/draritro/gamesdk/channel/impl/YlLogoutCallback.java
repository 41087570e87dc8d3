/*
 * Receives YLSuperSDK account events registered after auth. onSwitch sets the channel's
 * isSwitchAccount so the next reLogin returns early, then reports code 1. onLogout reports code 0.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.ylwl.supersdk.callback.YLLogoutCallBack;

class YlLogoutCallback implements YLLogoutCallBack {
    final YlAuthCallback authCallback;

    YlLogoutCallback(YlAuthCallback authCallback) {
        this.authCallback = authCallback;
    }

    @Override
    public void onSwitch() {
        authCallback.channel.isSwitchAccount = true;
        authCallback.callback.reloginOnFinish(1, "切换成功");
    }

    @Override
    public void onLogout() {
        authCallback.callback.reloginOnFinish(0, "切换成功");
        Logger.d("onLogout success");
    }
}
