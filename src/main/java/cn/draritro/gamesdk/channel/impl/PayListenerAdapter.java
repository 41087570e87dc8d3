/*
 * Maps GMcenter pay results to GMChannel's callback. A result of "1" reports 0, while any other
 * result and the back action report -2, so failure and cancel look the same to the game.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.yyjia.sdk.listener.PayListener;

class PayListenerAdapter implements PayListener {
    final GMChannel owner;

    PayListenerAdapter(GMChannel owner) {
        this.owner = owner;
    }

    @Override
    public void paySuccessed(String result, String cpOrderId) {

        Logger.d("paySuccessed code : " + result + " cpOrderId : " + cpOrderId);
        if (result.equals("1")){
            owner.callback.onPayFinish(0);
        } else {
            owner.callback.onPayFinish(-2);
        }
    }

    @Override
    public void payGoBack() {
        Logger.d("payGoBack");
        owner.callback.onPayFinish(-2);
    }
}
