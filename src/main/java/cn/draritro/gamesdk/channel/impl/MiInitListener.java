/*
 * Listens for Xiaomi SDK initialisation, and its splash-end event releases the welcome screen by
 * raising the shared splash flag that MiSplashHandler polls.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.xiaomi.gamecenter.sdk.OnInitProcessListener;

import java.util.List;

class MiInitListener implements OnInitProcessListener {

    final MiSdkChannel miChannel;

    MiInitListener(MiSdkChannel miChannel) {
        this.miChannel = miChannel;
    }

    @Override
    public void finishInitProcess(List<String> arg0, int arg1) {
        Logger.d("mi initGamesApi finishInitProcess");
    }

    @Override
    public void onMiSplashEnd() {
        // called when exit splash
        Logger.d("mi initGamesApi onMiSplashEnd");

        // The flag is set before the message is sent, so the next SPLASH_INIT poll sees the splash
        // as finished.
        MiSdkChannel.splashFinished = true;
        miChannel.handler.sendEmptyMessage(MiSplashHandler.GO_NEXT);
    }
}
