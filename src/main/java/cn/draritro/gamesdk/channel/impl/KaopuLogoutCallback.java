/*
 * Handles Kaopu logout results, with the static KaopuChannel.switchedAccount remembering a recent
 * successful logout. A success reports a finished switch with code 0 and sets the flag. A
 * following failure only clears the flag, and a failure without it reopens login on the channel's
 * last activity.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.kaopu.supersdk.callback.KPLogoutCallBack;

class KaopuLogoutCallback implements KPLogoutCallBack
{
    final KaopuAuthCallback authCallback;
    KaopuLogoutCallback(KaopuAuthCallback authCallback) {
        this.authCallback = authCallback;
    }

    @Override
    public void onLogout(boolean isSuccess) {
        Logger.d("1st :"+isSuccess+" "+KaopuChannel.switchedAccount);
        if(isSuccess)
        {
            Logger.d("onLogout");
            authCallback.callback.reloginOnFinish(0, "切换成功");
            KaopuChannel.switchedAccount = true;
        }
        else
        {
            if(KaopuChannel.switchedAccount)
            {
                KaopuChannel.switchedAccount = false;
            }
            else
            {
                Logger.d("未唤起登录框");
                // The null login info is accepted because KaopuChannel.login does not read that
                // argument.
                authCallback.channel.login(authCallback.channel.activity, null);
            }

        }
    }
}
