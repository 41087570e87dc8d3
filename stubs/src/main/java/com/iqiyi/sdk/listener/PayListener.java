// Stand-in for the iQiyi (PPS) game platform SDK's pay listener; not the real SDK.
package com.iqiyi.sdk.listener;

public interface PayListener {
    void paymentResult(int code);

    void leavePlatform();
}
