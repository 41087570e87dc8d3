// Stand-in for the Juefeng SDK's event listener; not the real SDK.
package com.juefeng.sdk.juefengsdk.interf;

import com.juefeng.sdk.juefengsdk.services.bean.CreatOrderInfo;
import com.juefeng.sdk.juefengsdk.services.bean.LoginErrorMsg;
import com.juefeng.sdk.juefengsdk.services.bean.LogincallBack;
import com.juefeng.sdk.juefengsdk.services.bean.PayFaildInfo;
import com.juefeng.sdk.juefengsdk.services.bean.PaySuccessInfo;

public interface SDKEventListener {
    void onLoginSuccess(LogincallBack login);

    void onLoginFailed(LoginErrorMsg loginErrorMsg);

    void onInitSuccess(String version, boolean first);

    void onInitFaild(String msg);

    void onPaySuccessCallback(PaySuccessInfo paySuccessInfo);

    void onPayFaildCallback(PayFaildInfo payFaildInfo);

    void onExit(String msg);

    void onCancleExit(String msg);

    void onCreatedOrder(CreatOrderInfo createOrderInfo);

    void onLogoutLogin();

    void onSwitchAccountSuccess(LogincallBack logincallBack);

    void onGameSwitchAccount();
}
