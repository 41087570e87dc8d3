/*
 * Payment listener that maps success to 0 and failure to -2 on the game callback. Finish and wait
 * events are only logged, so a waiting payment sends no result.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.pptv.vassdk.agent.listener.PayListener;
import com.pptv.vassdk.agent.model.PayResult;

class PptvPayListener implements PayListener {
    final PptvChannel channel;

    PptvPayListener(PptvChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onPayFinish() {
        Logger.d("支付完成");

    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        Logger.d("支付成功");
        // These codes match PayCallback3: 0 for success and -2 for failure.
        channel.callback.onPayFinish(0);
    }

    @Override
    public void onPayFail(PayResult payResult) {
        Logger.d("支付失败");
        channel.callback.onPayFinish(-2);
    }

    @Override
    public void onPayWait(PayResult payResult) {
        Logger.d("支付等待");
    }

}
