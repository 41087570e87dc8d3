/*
 * Turns the pay SDK's result into onPayFinish: status 0 becomes 0 and any other status becomes -1.
 */
package cn.draritro.gamesdk.channel.impl;

import com.yulong.android.paysdk.base.IPayResult;
import com.yulong.android.paysdk.base.common.CoolPayResult;

class CoolpayPayCallback implements IPayResult {

    final CoolpaySdkChannel sdk;

    CoolpayPayCallback(CoolpaySdkChannel sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onResult(CoolPayResult coolPayResult) {
        // A null result reports nothing, so the caller gets no onPayFinish.
        if (coolPayResult != null) {
            if (coolPayResult.getResultStatus() == 0) {
                // 充值成功
                sdk.callback.onPayFinish(0);

            } else {
                sdk.callback.onPayFinish(-1);
            }
        }
    }
}
