// Stand-in for the YW game SDK's YWGameOnlineChargeCallback; not the real SDK.
package com.yw.game.bridge;

public interface YWGameOnlineChargeCallback {
    void rechargeCallBack(int code);
}
