/*
 * Maps Squirrel SDK payment outcomes onto onPayFinish of the owning channel's callback. Success
 * gives 0, while cancel and failure both give -2, the same codes Qihoo360Channel uses, so a caller
 * cannot tell a cancel from a failure.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.squirrel.sdk.listener.SquirrelPayListener;

class PayListener2 implements SquirrelPayListener {

    final SquirrelChannelImpl owner;

    PayListener2(SquirrelChannelImpl owner) {

        this.owner = owner;
    }

    @Override
    public void onPaySuccess(String cpOrderId) {

        /** 支付成功 */
        Logger.d("onPaySuccess CpOrderNo : " + cpOrderId);

        owner.callback.onPayFinish(0);
    }

    @Override
    public void onPayCancel(String cpOrderId) {

        /** 取消支付 */
        Logger.d("onPayCancel CpOrderNo : " + cpOrderId);

        owner.callback.onPayFinish(-2);
    }

    @Override
    public void onPayFailure(String cpOrderId, String msg) {

        /** 支付失败 */
        Logger.d("onPayFailure CpOrderNo : " + cpOrderId + " , msg : " + msg);

        owner.callback.onPayFinish(-2);
    }
}
