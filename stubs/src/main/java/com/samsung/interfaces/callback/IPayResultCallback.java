// Stand-in for the Samsung pay SDK's pay callback; not the real SDK.
package com.samsung.interfaces.callback;

public interface IPayResultCallback {
    void onPayResult(int resultCode, String signValue, String resultInfo);
}
