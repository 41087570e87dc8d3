/*
 * Converts HuoSdkManager payment results into the game's pay callback: success reports 0 and any
 * error reports -2. The money and message fields are only logged, so the game learns nothing
 * beyond the status code.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;

class HuoPaymentListener implements OnPaymentListener {
    final HuoChannel owner;

    HuoPaymentListener(HuoChannel owner) {
        this.owner = owner;
    }

    public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
        Logger.d("paymentSuccess , money : " + paymentCallbackInfo.money + " , msg : " + paymentCallbackInfo.msg);
        owner.callback.onPayFinish(0);
    }

    @Override
    public void paymentError(PaymentErrorMsg paymentErrorMsg) {
        Logger.d("paymentSuccess , money : " + paymentErrorMsg.money + " , code : " + paymentErrorMsg.code + " , msg : " + paymentErrorMsg.msg);
        owner.callback.onPayFinish(-2);
    }
}
