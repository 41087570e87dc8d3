/*
 * Maps SQwan payment results to the game's pay codes: 0 on success, and -2 for any failure after
 * printing the SDK code and message.
 */
package cn.draritro.gamesdk.channel.impl;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SQwanPayListener implements SQResultListener
{
    final SQwanChannel channel;
    SQwanPayListener(SQwanChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        channel.callback.onPayFinish(0);
    }

    @Override
    public void onFailture(int code, String errormsg) {
        System.out.println("pay onFailed，code:" + code + " msg:" + errormsg);
        channel.callback.onPayFinish(-2);

    }
}
