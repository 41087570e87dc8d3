/*
 * Maps Sogou payment results to the channel callback: success reports 0, and every failure reports
 * -2 whether or not a trade number came back.
 */
package cn.draritro.gamesdk.channel.impl;

import com.sogou.game.common.callback.PayCallback;

class SogouPayCallback implements  PayCallback{
        final SogouChannel channel;
        SogouPayCallback(SogouChannel channel) {
            this.channel = channel;
        }
        @Override
        public void paySuccess(String outTradeNo, String extData) {
            channel.callback.onPayFinish(0);
        }
        @Override
        public void payFail(int payState, String outTradeNo, String payInfo) {
            if (outTradeNo != null) {
                channel.callback.onPayFinish(-2);
            } else {
                channel.callback.onPayFinish(-2);
            }
        }
    }
