/*
 * Reports a TT payment result to the game: result 0 becomes pay code 0 and any other result
 * becomes -2. Unlike the other TT callbacks, it returns true.
 */
package cn.draritro.gamesdk.channel.impl;

import com.wett.cooperation.container.SdkCallback;

class TTPayCallback extends SdkCallback<String> {
    final TTChannel channel;

    TTPayCallback(TTChannel channel) {
        this.channel = channel;
    }

    @Override
    protected boolean onResult(int result, Object ext) {
        return handlePayResult(result, (String) ext);
    }

    protected boolean handlePayResult(int result, String ext) {
        if (result == 0) {
            channel.callback.onPayFinish(0);
        } else {
            channel.callback.onPayFinish(-2);
        }
        return true;
    }
}
