// Stand-in for the x7 (smwl) SDK's login listener; not the real SDK.
package com.smwl.smsdk.abstrat;

import com.smwl.smsdk.bean.SMUserInfo;

public abstract class SMLoginListener {
    public abstract void onLoginSuccess(SMUserInfo userInfo);

    public abstract void onLoginFailed(String errorMsg);

    public abstract void onLoginCancell(String errorMsg);

    public abstract void onLogoutSuccess();
}
