/*
 * Receives pay errors from the PayTask started in ZhangyueChannel.charge. It logs the message and
 * reports onPayFinish(-2).
 */
package cn.draritro.gamesdk.channel.impl;

import android.util.Log;

import com.zhangyue.pay.PayListener;

class ZhangyuePayListener implements PayListener {
    final ZhangyueChannel owner;

    ZhangyuePayListener(ZhangyueChannel channel) {
        this.owner = channel;
    }

    public void onPayError(int code, String msg) {
    	Log.e("LOG", msg);
    	owner.callback.onPayFinish(-2);
    }
}
