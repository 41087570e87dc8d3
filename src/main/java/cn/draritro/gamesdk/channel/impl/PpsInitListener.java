/*
 * Init callback for the GamePlatform SDK. Success reports code 0 and then registers the login and
 * payment listeners, which reach the channel and callback through this object. Failure reports -1
 * and registers nothing.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.inter.ImplCallback;
import cn.draritro.gamesdk.base.util.Logger;

import com.iqiyi.sdk.listener.GamePlatformInitListener;

class PpsInitListener implements GamePlatformInitListener {

    final PpsChannel channel;
    final ImplCallback callback;

    PpsInitListener(PpsChannel channel, ImplCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        Logger.d("pps初始化成功");
        callback.initOnFinish(0, "初始化成功");
        // 返回登录信息
        channel.platform.addLoginListener(new PpsLoginListener(this));
        // 返回支付信息
        channel.platform.addPaymentListener(new PpsPayListener(this));
    }

    @Override
    public void onFail(String error) {
        Logger.d("pps初始化失败");
        callback.initOnFinish(-1, "初始化失败");
    }

}
