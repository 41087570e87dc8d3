/*
 * Maps the four YLSuperSDK payment outcomes to the game's codes: success reports 0, while failure,
 * cancel and a payment still being checked all report -2. Each outcome first prints a line to
 * standard output.
 */
package cn.draritro.gamesdk.channel.impl;

import com.ylwl.supersdk.callback.YLPayCallBack;

class YlPayCallback implements YLPayCallBack {
    final YlChannel channel;

    YlPayCallback(YlChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onPaySuccess() {
        System.out.println("支付成功");
        channel.callback.onPayFinish(0);
    }

    @Override
    public void onPayFailed() {
        System.out.println("支付失败");
        channel.callback.onPayFinish(-2);
    }

    @Override
    public void onPayCancel() {
        System.out.println("退出支付");
        channel.callback.onPayFinish(-2);
    }

    @Override
    public void onPayChecking() {
        System.out.println("支付检查中");
        channel.callback.onPayFinish(-2);
    }
}
