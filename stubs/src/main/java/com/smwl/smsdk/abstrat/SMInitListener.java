// Stand-in for the x7 (smwl) SDK's init listener; not the real SDK.
package com.smwl.smsdk.abstrat;

public abstract class SMInitListener {
    public abstract void onSuccess();

    public abstract void onFail(String errorMsg);
}
