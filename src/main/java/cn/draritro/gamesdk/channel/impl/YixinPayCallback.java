/*
 * Maps the Yixin pay result code to the game's pay code: 0 reports 0, and any other code reports
 * -2, after the raw code is logged.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import im.yixin.paysdk.api.YXPayDelegate;

class YixinPayCallback implements YXPayDelegate {

    final YixinChannel channel;

    YixinPayCallback(YixinChannel yixinChannel) {
        this.channel = yixinChannel;
    }

    public void onTradeComplete(final int result) {
        Logger.d("YXPayResultCode = " + result);
        switch (result) {
            case 0:
                channel.callback.onPayFinish(0);
                break;
            default:
                channel.callback.onPayFinish(-2);
                break;
        }
    }
}
