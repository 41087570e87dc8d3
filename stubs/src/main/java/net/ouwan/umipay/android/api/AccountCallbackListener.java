// Stand-in for the Umipay SDK's AccountCallbackListener; not the real SDK.
package net.ouwan.umipay.android.api;

public interface AccountCallbackListener {
    void onLogin(int loginStatus, GameUserInfo gameUserInfo);

    void onLogout(int logoutStatus, Object extra);
}
