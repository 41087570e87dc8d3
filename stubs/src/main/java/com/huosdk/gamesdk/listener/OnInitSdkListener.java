// Stand-in for the Huo (99youhuo, huosdk) game SDK's init listener; not the real SDK.
package com.huosdk.gamesdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
