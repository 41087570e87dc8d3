// Stand-in for the x7 (smwl) SDK's exit listener; not the real SDK.
package com.smwl.smsdk.abstrat;

public interface SMLoginOutListener {
    void loginOutSuccess();

    void loginOutFail(String msg);

    void loginOutCancel();
}
