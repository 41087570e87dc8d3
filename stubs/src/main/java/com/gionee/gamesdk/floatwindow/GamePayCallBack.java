// Stand-in for the Jinli (Gionee) game SDK's pay callback; not the real SDK.
package com.gionee.gamesdk.floatwindow;

public interface GamePayCallBack {
    void onCreateOrderSuccess(String orderInfo);

    void onPaySuccess();

    void onPayFail(Exception e);
}
