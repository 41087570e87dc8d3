/*
 * Receives Momo trade results and reports each one once through the owning MomoChannelImpl's
 * callback.
 */
package cn.draritro.gamesdk.channel.impl;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.immomo.gamesdk.trade.TradeIntentCallBack;

/**
 * Maps Momo payment results to common codes: 0 for success, -2 for failure and cancel. Only a
 * failure toasts the SDK message.
 */
class MomoPayCallback implements TradeIntentCallBack {
    final MomoChannelImpl channel;

    MomoPayCallback(MomoChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void doSuccess(int what, Intent intent, Context context) {
        // The what code, intent and context are not read. Any doSuccess counts as paid.
        channel.callback.onPayFinish(0);
    }

    @Override
    public void doFail(int what, String msg, Context context) {
        // The toast uses the channel's stored activity, not the context the SDK passed in.
        Toast.makeText(channel.activity, msg, Toast.LENGTH_SHORT).show();
        channel.callback.onPayFinish(-2);
    }

    @Override
    public void doCancel(Context context) {
        // A cancel reports the same -2 as a failure, so the game cannot tell them apart.
        channel.callback.onPayFinish(-2);
    }
}
