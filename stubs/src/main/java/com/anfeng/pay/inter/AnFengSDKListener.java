// Stand-in for the AnFeng SDK's listener; not the real SDK.
package com.anfeng.pay.inter;

public interface AnFengSDKListener {
    void onInitSuccess();

    void onInitFailure(String msg);

    void onLoginSuccess(String uid, String token);

    void onLoginFailure(String msg);

    void onLoginCancel();

    void onChangeUser();

    void onLogout();

    void onPreventWallowQuery(String msg);

    void onRealNameRegister(String msg);

    void onPaySuccess(String msg);

    void onPayFailure(String msg);

    void onPayCancel();

    void onPayUnderway(String msg);
}
