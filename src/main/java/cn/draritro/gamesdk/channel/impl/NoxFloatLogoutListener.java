/*
 * Handles logouts started from the Nox floating window. A logout with status 0 is reported as a
 * relogin with code 3, while other statuses are only logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.bignox.sdk.export.entity.KSUserEntity;
import com.bignox.sdk.export.listener.NoxEvent;
import com.bignox.sdk.export.listener.OnLogoutListener;

class NoxFloatLogoutListener implements OnLogoutListener {

    /**
     * The init listener that registered this one; its callback is the same ImplCallback the
     * channel received in init.
     */
    final NoxInitListener owner;

    NoxFloatLogoutListener(NoxInitListener noxInitListener) {
        this.owner = noxInitListener;
    }

    @Override
    public void finish(NoxEvent<KSUserEntity> noxEvent) {
        Logger.d("Floating window logout status code = " + noxEvent.getStatus() + " , msg = " + noxEvent.getMessage());
        switch (noxEvent.getStatus()) {
            case 0:
                //登出成功，走重新登录接口
                owner.callback.reloginOnFinish(3, "浮标切换账号");
                break;
        }
    }
}
