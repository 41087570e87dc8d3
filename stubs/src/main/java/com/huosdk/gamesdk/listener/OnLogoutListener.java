// Stand-in for the Huo (99youhuo, huosdk) game SDK's logout listener; not the real SDK.
package com.huosdk.gamesdk.listener;

public interface OnLogoutListener {
    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
