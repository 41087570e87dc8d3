/*
 * Receives the pay result for SamsungChannelImpl.charge and reports it through onPayFinish. A
 * signed result with code 0 is checked against the channel's platformKey, which init reads from
 * metadata, before it counts as paid.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.samsung.interfaces.callback.IPayResultCallback;
import com.samsung.sdk.main.IAppPayOrderUtils;

class PayResultCallbackImpl implements IPayResultCallback {
    final SamsungChannelImpl channel;

    PayResultCallbackImpl(SamsungChannelImpl channel) {
        this.channel = channel;
    }

    @Override
    public void onPayResult(int resultCode, String signvalue, String resultInfo) {
        Logger.d("onPayResult resultCode = " + resultCode);
        // Only code 0 reaches the game: it reports 0 when the signature verifies against
        // platformKey, else -2. Other codes report -2.
        switch (resultCode) {
            case 0:
                // 用平台公钥验证支付结果签名
                boolean isVerifyRet = IAppPayOrderUtils.checkPayResult(signvalue,channel.platformKey);
                if(isVerifyRet){
                    channel.callback.onPayFinish(0);
                }else{
                    channel.callback.onPayFinish(-2);
                }
                break;
            default:
                channel.callback.onPayFinish(-2);
                break;

        }
        // Logged after the game has been told, whatever the result code.
        Logger.d("requestCode:" + resultCode + ",signvalue:" + signvalue
                + ",resultInfo:" + resultInfo);
    }

}
