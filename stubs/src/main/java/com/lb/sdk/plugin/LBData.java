// Stand-in for the LB SDK's data plug-in; not the real SDK. Role reports are accepted and recorded.
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.UserExtraData;

public class LBData {
    private static final LBData INSTANCE = new LBData();

    public static LBData getInstance() {
        return INSTANCE;
    }

    public void submitUserData(UserExtraData data) {
        LBSDK.getInstance().calls.add("role " + data.dataType + " " + data.roleId + " " + data.roleLevel + " "
                + data.moneyNum + " " + data.uid);
    }
}
