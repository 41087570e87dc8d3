// Stand-in for the Shiyue game SDK's UserApiListenerInfo; not the real SDK.
package com.shiyue.game.common;

public class UserApiListenerInfo {
    public void onLogout(Object result) {
    }
}
