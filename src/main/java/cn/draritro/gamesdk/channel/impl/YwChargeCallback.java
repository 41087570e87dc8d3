/*
 * Maps the YWGameSDK recharge result to the game's code: only 1 reports 0, and any other value
 * reports -2.
 */
package cn.draritro.gamesdk.channel.impl;

import com.yw.game.bridge.YWGameOnlineChargeCallback;

class YwChargeCallback implements YWGameOnlineChargeCallback {
    final YwGameChannel channel;

    YwChargeCallback(YwGameChannel channel) {
        this.channel = channel;
    }

    @Override
    public void rechargeCallBack(int i) {
        switch (i) {
            case 1: // 充值成功
                channel.callback.onPayFinish(0);
                break;
            default:
                channel.callback.onPayFinish(-2);
                break;
        }
    }
}
