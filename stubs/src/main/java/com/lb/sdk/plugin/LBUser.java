// Stand-in for the LB SDK's user plug-in; not the real SDK. Sign-in makes a user from the app it
// was initialised for and a count of logins; its exit dialog answers quit.
package com.lb.sdk.plugin;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

public class LBUser {
    private static final LBUser INSTANCE = new LBUser();
    private int logins;

    public static LBUser getInstance() {
        return INSTANCE;
    }

    public void login() {
        logins++;
        String username = LBSDK.getInstance().getAppName() + "-" + logins;
        String time = String.valueOf(1700000000L + logins);
        LBSDK.getInstance().getSDKListener().onLoginResult(new LoginResult(1, username, time, "sign-" + username + time));
    }

    public boolean isSupport(String function) {
        return "exit".equals(function);
    }

    public void exit() {
        LBSDK.getInstance().getSDKListener().onExit(new Response(1, "quit"));
    }
}
