// Stand-in for the Huo (99youhuo, huosdk) game SDK; not the real SDK. Sign-in makes a user from the
// game's package and a count of logins; pay answers not paid unless a test has called setPaid(true).
package com.huosdk.gamesdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.huosdk.gamesdk.listener.OnInitSdkListener;
import com.huosdk.gamesdk.listener.OnLoginListener;
import com.huosdk.gamesdk.listener.OnLogoutListener;
import com.huosdk.gamesdk.listener.OnPaymentListener;
import com.huosdk.gamesdk.listener.SubmitRoleInfoCallBack;
import com.huosdk.gamesdk.model.CustomPayParam;
import com.huosdk.gamesdk.model.LogincallBack;
import com.huosdk.gamesdk.model.PaymentCallbackInfo;
import com.huosdk.gamesdk.model.PaymentErrorMsg;
import com.huosdk.gamesdk.model.RoleInfo;

public class HuoSdkManager {
    private static final HuoSdkManager INSTANCE = new HuoSdkManager();
    private static boolean paid;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private final List<OnLoginListener> loginListeners = new ArrayList<OnLoginListener>();
    private final List<OnLogoutListener> logoutListeners = new ArrayList<OnLogoutListener>();
    private String game;
    private int logins;

    public static HuoSdkManager getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void setScreenOrientation(boolean portrait) {
        calls.add("portrait " + portrait);
    }

    public void initSdk(Activity activity, OnInitSdkListener listener) {
        game = activity.getPackageName();
        loginListeners.clear();
        logoutListeners.clear();
        listener.initSuccess("200", "init ok");
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListeners.add(listener);
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListeners.add(listener);
    }

    /**
     * Reports success to every listener at once and shows no login page; with no listeners added,
     * the result is dropped.
     */
    public void showLogin(boolean autoLogin) {
        logins++;
        LogincallBack result = new LogincallBack();
        result.uid = game + "-" + logins;
        result.mem_id = "m" + logins;
        result.user_token = "token-" + result.uid;
        result.authInfo = new LogincallBack.AuthInfo();
        result.authInfo.idNumber = "";
        result.authInfo.realname = "";
        result.authInfo.birthday = "";
        for (OnLoginListener listener : loginListeners) {
            listener.loginSuccess(result);
        }
    }

    public void logout() {
        calls.add("logout");
        for (OnLogoutListener listener : logoutListeners) {
            listener.logoutSuccess(1, "200", "logout");
        }
    }

    /**
     * Answers at once from the setPaid flag and shows no pay page.
     */
    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        calls.add("pay " + param.product_price + " " + param.cp_order_id + " " + param.ext + " role "
                + param.role.event + " " + param.role.role_level);
        if (paid) {
            PaymentCallbackInfo info = new PaymentCallbackInfo();
            info.money = param.product_price;
            info.msg = param.cp_order_id;
            listener.paymentSuccess(info);
        } else {
            PaymentErrorMsg error = new PaymentErrorMsg();
            error.money = param.product_price;
            error.code = -1;
            error.msg = "not paid";
            listener.paymentError(error);
        }
    }

    public void setRole(RoleInfo role, SubmitRoleInfoCallBack callBack) {
        calls.add("role " + role.event + " " + role.server_id + " " + role.role_id + " " + role.role_level + " "
                + role.role_vip);
        callBack.submitSuccess();
    }

    public void recycle() {
        calls.add("recycle");
    }
}
