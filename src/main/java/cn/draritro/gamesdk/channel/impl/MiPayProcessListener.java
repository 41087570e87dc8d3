/*
 * Translates Xiaomi payment result codes into message numbers posted to the channel's handler,
 * which reports them through onPayFinish on the handler's own thread.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class MiPayProcessListener implements OnPayProcessListener {
    final MiSdkChannel miChannel;

    MiPayProcessListener(MiSdkChannel miChannel) {
        this.miChannel = miChannel;
    }

    @Override
    public void finishPayProcess(int code) {
        // The mapping is 0 to SUCCESS (60000), -18003 to FAILURE (80000), -18004 to CANCEL (70000)
        // and -18006 to CERTIFICATE (90000); any other code posts nothing.
        switch (code) {
            case 0: {
                miChannel.handler.sendEmptyMessage(60000);
                break;
            }
            case -18003: {
                miChannel.handler.sendEmptyMessage(80000);
                Logger.d("购买失败");
                break;
            }
            case -18004: {
                miChannel.handler.sendEmptyMessage(70000);
                Logger.d("取消购买");
                break;
            }
            case -18006: {
                miChannel.handler.sendEmptyMessage(90000);
                break;
            }
            default:
                break;
        }
    }
}
