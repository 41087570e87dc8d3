// Stand-in for the BiliBili game SDK's pay listener; not the real SDK.
package com.bsgamesdk.android.callbacklistener;

public interface OrderCallbackListener {
    void onSuccess(String outTradeNo, String extensionInfo);

    void onFailed(String tradeNo, BSGameSdkError error);

    void onError(String tradeNo, BSGameSdkError error);
}
