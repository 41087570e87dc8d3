/*
 * Finishes the welcome screen once the Xiaomi splash is done, and turns posted payment results
 * into onPayFinish codes for the common callback, all on the handler's thread.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Handler;
import android.os.Message;

import cn.draritro.gamesdk.base.util.Logger;

class MiSplashHandler extends Handler {

    static final int SPLASH_INIT = 10000;

    static final int GO_NEXT = 20000;
    static final int SUCCESS = 60000;
    static final int CANCEL = 70000;
    static final int FAILURE = 80000;
    static final int CERTIFICATE = 90000;

    final MiSdkChannel miChannel;

    MiSplashHandler(MiSdkChannel miChannel) {
        this.miChannel = miChannel;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // While the static flag is unset, this case re-posts itself after 2000 ms, so the
            // welcome callback fires within about 2 seconds of the splash ending.
            case SPLASH_INIT: {
                if (MiSdkChannel.splashFinished) {
                    Logger.d("mi splash is finished");
                    miChannel.welcomeCallback.onSuccess(null);
                } else {
                    Logger.d("mi splash is not finished , do polling ...");
                    miChannel.handler.sendEmptyMessageDelayed(SPLASH_INIT, 2000);
                }
                break;
            }
            // SUCCESS and CERTIFICATE both report 0, while CANCEL and FAILURE both report -2.
            case SUCCESS:
                miChannel.implCallback.onPayFinish(0);
                break;
            case CANCEL:
                miChannel.implCallback.onPayFinish(-2);
                break;
            case FAILURE:
                miChannel.implCallback.onPayFinish(-2);
                break;
            case CERTIFICATE:
                miChannel.implCallback.onPayFinish(0);
                break;
            default:
                break;
        }
    }
}
