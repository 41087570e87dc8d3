/*
 * Holds the activity and login info from YwGameChannel.reLogin. Once YWGameSDK confirms the
 * logout, it passes them to the channel's login to start a fresh login. A logout error is only
 * logged and a cancel does nothing, so in those cases no result reaches the game callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;

import com.yw.game.bridge.YWGameLogoutCallback;

class YwLogoutCallback implements YWGameLogoutCallback {
    final YwGameChannel channel;
    final Activity activity;
    final SdkLoginInfo loginInfo;

    YwLogoutCallback(YwGameChannel channel, Activity activity, SdkLoginInfo loginInfo) {
        this.channel = channel;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void logoutError(String errorCodes) {
        Logger.d("logoutError : " + errorCodes);
    }

    @Override
    public void logoutCanceled() {

    }

    @Override
    public void logoutSuccessed() {
        channel.login(activity, loginInfo);
    }
}
