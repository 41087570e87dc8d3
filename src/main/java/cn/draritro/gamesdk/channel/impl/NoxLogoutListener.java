/*
 * Continues NoxChannel.reLogin after the Nox logout. On status 0 it starts a new login with the
 * activity and login info captured when reLogin ran. On any other status it only logs, and the
 * caller gets no result.
 */
package cn.draritro.gamesdk.channel.impl;

import android.app.Activity;

import cn.draritro.gamesdk.base.entity.SdkLoginInfo;
import cn.draritro.gamesdk.base.util.Logger;

import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnLogoutListener;

class NoxLogoutListener implements OnLogoutListener {

    final NoxChannel owner;
    final Activity activity;
    /**
     * Kept so the follow-up login receives the same arguments reLogin was given.
     */
    final SdkLoginInfo loginInfo;

    NoxLogoutListener(NoxChannel noxChannel, Activity activity, SdkLoginInfo loginInfo) {
        this.owner = noxChannel;
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public void finish(NoxEvent<KSUserEntity> noxEvent) {
        Logger.d("logout status code = " + noxEvent.getStatus() + " , msg = " + noxEvent.getMessage());
        switch (noxEvent.getStatus()) {
            case 0:
                //登出成功，走重新登录接口
                owner.login(activity, loginInfo);
                break;
        }
    }
}
