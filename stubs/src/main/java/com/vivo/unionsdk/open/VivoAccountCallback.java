// Stand-in for the vivo union SDK's callback; not the real SDK.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();

    void onVivoAccountLogin(String username, String uid, String authToken);
}
