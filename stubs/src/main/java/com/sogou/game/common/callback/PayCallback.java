// Stand-in for the Sogou game SDK's PayCallback; not the real SDK.
package com.sogou.game.common.callback;

public interface PayCallback {
    void paySuccess(String outTradeNo, String extData);

    void payFail(int payState, String outTradeNo, String payInfo);
}
