/*
 * Logs the channel SDK's charge result and turns its code into a payment status reported through
 * the channel's callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.shunwang.bluestack.open.BSCallbackListener;

class BsChargeCallback implements BSCallbackListener<String> {

    final BlueStacksChannel channel;

    BsChargeCallback(BlueStacksChannel channel) {
        this.channel = channel;
    }

    @Override
    public void callback(int i, String o) {
        onChargeResult(i, o);
    }

    public void onChargeResult(int code, String msg) {
        Logger.d("BSGameSDK charge callBack code = " + code + " , msg = " + msg);
        // Code 0 becomes 0, and -20, -10 and -1 all become -1; any other code is only logged, so
        // onPayFinish is not called for it.
        switch (code) {
            case 0:
                channel.callback.onPayFinish(0);
                break;
            case -20:
                channel.callback.onPayFinish(-1);
                break;
            case -10:
                channel.callback.onPayFinish(-1);
                break;
            case -1:
                channel.callback.onPayFinish(-1);
                break;
        }
    }
}
