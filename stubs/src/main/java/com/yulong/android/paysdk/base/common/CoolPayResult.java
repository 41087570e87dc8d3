// Stand-in for the Coolpad pay SDK's result; not the real SDK.
package com.yulong.android.paysdk.base.common;

public class CoolPayResult {
    private final int resultStatus;

    public CoolPayResult(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public int getResultStatus() {
        return resultStatus;
    }
}
