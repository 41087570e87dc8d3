// Stand-in for the LB SDK's version check; not the real SDK. There is never a newer version.
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;

public class LBVersion {
    private static final LBVersion INSTANCE = new LBVersion();

    public static LBVersion getInstance() {
        return INSTANCE;
    }

    public void checkVersion() {
        LBSDK.getInstance().calls.add("version");
    }
}
