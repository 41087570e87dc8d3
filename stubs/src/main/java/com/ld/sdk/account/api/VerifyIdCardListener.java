// Stand-in for the LD (Leidian) SDK's id card check callback; not the real SDK.
package com.ld.sdk.account.api;

public interface VerifyIdCardListener {
    void callback(boolean isSuccess, String birthday, boolean isAdult);
}
