/*
 * Turns the IAppPay payment result into onPayFinish codes for SamsungChannelImpl2's callback.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.samsung.interfaces.callback.IPayResultCallback;
import com.samsung.sdk.main.IAppPayOrderUtils;

class SamsungPayCallback implements IPayResultCallback {
    final SamsungChannelImpl2 channel;

    SamsungPayCallback(SamsungChannelImpl2 channel) {
        this.channel = channel;
    }

    public void onPayResult(int resultCode, String signValue, String resultInfo) {
        Logger.d("onPayResult resultCode = " + resultCode);
        switch (resultCode) {
            // Code 0 counts as success only if checkPayResult verifies signValue against
            // platformKey. A failed check and every other code both report -2, so the game sees 0
            // only for verified payments.
            case 0:
                boolean checkPayResult = IAppPayOrderUtils.checkPayResult(
                        signValue, channel.platformKey);
                if (checkPayResult) {
                    channel.callback.onPayFinish(0);
                } else {
                    channel.callback.onPayFinish(-2);
                }
                break;
            default:
                channel.callback.onPayFinish(-2);
                break;
        }
        Logger.d("requestCode:" + resultCode + ",signvalue:" + signValue
                + ",resultInfo:" + resultInfo);
    }
}
