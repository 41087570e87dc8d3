// Stand-in for YSDK's login platforms; not the real SDK.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    QQ(1), WX(2);

    /** The platform number a login result carries (UserLoginRet.platform). */
    public final int value;

    ePlatform(int value) {
        this.value = value;
    }
}
