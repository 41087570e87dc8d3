// Stand-in for the LD (Leidian) SDK's init callback; not the real SDK.
package com.ld.sdk.account.api;

public interface InitCallBack {
    void callback(int code, String msg);
}
