// Stand-in for the YinHu (songshu) SDK's listener; not the real SDK.
package com.songshu.sdk;

import android.view.KeyEvent;

import com.songshu.sdk.verify.UToken;

public interface IYHActivitySDKListener {
    void onResult(int code, String message);

    void onInitResult(InitResult initResult);

    void onLoginResult(String result);

    void onAuthResult(UToken token);

    void onPayResult(YHPayResult payResult);

    void onKeyDowns(int keyCode, KeyEvent event);

    void onSwitchAccount();

    void onSwitchAccount(String result);

    void onLogout();

    void onSureQuitResult();

    void onCancelQuitResult();
}
