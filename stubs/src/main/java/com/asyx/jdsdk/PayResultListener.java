// Stand-in for the JD game SDK's (asyx jdsdk) pay listener; not the real SDK.
package com.asyx.jdsdk;

public interface PayResultListener {
    void paySuccess();

    void payFail();
}
