// Stand-in for the LB SDK's listener; not the real SDK.
package com.lb.sdk.listener;

import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;

public interface ILBSDKListener {
    void onResult(Response response);

    void onPayResult(Response response);

    void onLogout(Response response);

    void onLoginResult(LoginResult result);

    void onExit(Response response);
}
