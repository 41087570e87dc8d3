/*
 * Maps pay result codes to the owning channel's callback. Code 1 reports onPayFinish(0). Codes -1
 * and 5 are logged but report nothing to the game. Any other code reports onPayFinish(-2).
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

class PayResultCallback extends MzwPayCallback {
    final MzwChannel owner;

    PayResultCallback(MzwChannel owner) {
        this.owner = owner;
    }

    public void onResult(int code, MzwOrder order) {
        Logger.d("" + code + "_order:" + order);
        switch (code) {
            case -1:
                Logger.d("");
                return;
            case 1:
                Logger.d("");
                owner.callback.onPayFinish(0);
                return;
            case 5:
                Logger.d("");
                return;
            default:
                Logger.d("");
                owner.callback.onPayFinish(-2);
        }

    }
}
