/*
 * Reports the TracelessGamesApi init result. onEventCode 9 counts as success, and only then is
 * outer.eventListener registered so that later login and payment events reach Channel99you. Any
 * other code reports initOnFinish -1 and registers nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.traceless.gamesdk.TracelessGamesApi;
import com.traceless.gamesdk.interfaces.OnInitSdkListener;

/**
 * 渠道初始化监听
 */
class Channel99youInitListener implements OnInitSdkListener {
    final Channel99you outer;

    Channel99youInitListener(Channel99you outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(int code, int onEventCode) {
        Logger.d("init onEvent code : " + code + " , onEventCode : " + onEventCode);
        switch (onEventCode) {
            case 9:
                outer.implCallback.initOnFinish(0, "SDK初始化成功");
                TracelessGamesApi.getInstance().reCallBack(outer.eventListener);
                break;

            default:
                outer.implCallback.initOnFinish(-1, "SDK初始化失败");
                break;
        }
    }
}
