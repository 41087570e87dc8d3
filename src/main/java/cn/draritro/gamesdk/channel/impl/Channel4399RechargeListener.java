/*
 * Maps the 4399 recharge result onto onPayFinish: 0 when actionResult is true, -2 otherwise.
 * resultCode and resultMsg are only logged and do not change the reported code.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;
import cn.m4399.operate.OperateCenter;

class Channel4399RechargeListener implements OperateCenter.OnRechargeFinishedListener {
    final Channel4399 outer;

    Channel4399RechargeListener(Channel4399 outer) {
        this.outer = outer;
    }

    @Override
    public void onRechargeFinished(boolean actionResult, int resultCode, String resultMsg) {
        Logger.d("Pay: [" + actionResult + ", " + resultCode + ", " + resultMsg + "]");
        if (actionResult) {
            // 充值成功
            outer.implCallback.onPayFinish(0);
        } else {
            // 充值失败
            outer.implCallback.onPayFinish(-2);
        }
    }
}
