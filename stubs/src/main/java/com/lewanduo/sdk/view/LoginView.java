// Stand-in for the Lewan (lewanduo) SDK's login view; not the real SDK. Only its login listener.
package com.lewanduo.sdk.view;

public class LoginView {
    public interface LoginStateInfo {
        void onLoginSuccess(String loginStateData);

        void onLoginFailed(String errorMessage);

        void onLoginCancel();
    }
}
