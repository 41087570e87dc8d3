// Stand-in for the Gfan (mappn) SDK's login; not the real SDK.
package com.mappn.sdk.uc;

public class LoginControl {
    public interface Listener {
        void onComplete(LoginResult loginResult);
    }
}
