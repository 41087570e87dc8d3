// Stand-in for the LD (Leidian) SDK's enter-game callback; not the real SDK.
package com.ld.sdk.account.api;

public interface EntryCallback {
    void callback(int code, String msg);
}
