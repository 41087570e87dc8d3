/*
 * Maps Weibo pay results to the channel callback. 1 reports success with 0, while cancel (3),
 * timeout (4) and error (2) all report -2. 0 only logs that payment started, and any other code
 * sends no result.
 */
package cn.draritro.gamesdk.channel.impl;

import cn.draritro.gamesdk.base.util.Logger;

import com.weibo.game.sdk.callback.SinaGameCallBack;

class WeiboPayCallback implements SinaGameCallBack {
    final WeiboChannel channel;
    WeiboPayCallback(WeiboChannel channel) {
        this.channel = channel;
    }
    @Override
    public void onResult(int resultCode, Object msg) {
        switch (resultCode) {
            case 0://开始支付

                // msg is used only in log lines, never passed to the callback.
                Logger.d("pay start,msg = " + msg.toString());
                break;
            case 1:

                channel.callback.onPayFinish(0);
                break;
            case 3:// 取消支付操作
                Logger.d("pay cancel,msg = " + msg.toString());
                channel.callback.onPayFinish(-2);
                break;
            case 4:
                Logger.d("pay time out,msg = " + msg.toString());
                channel.callback.onPayFinish(-2);
                break;
            case 2:
                Logger.d("pay error,msg = " + msg.toString());
                channel.callback.onPayFinish(-2);
                break;
        }
    }
}
