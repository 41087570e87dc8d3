// Stand-in for the LD (Leidian) SDK's login callback; not the real SDK.
package com.ld.sdk.account.api;

public interface LoginCallBack {
    void callback(int code, String uid, String timestamp, String token, String msg);
}
