// Stand-in for the Letv game SDK (LeGameSDK); not the real SDK. Sign-in makes a user from the app's
// package name and a count of logins; a new user is not yet certified, and the certification
// certifies them. Pay answers not paid unless a test has called setPaid(true); the exit dialog
// answers quit.
package com.le.legamesdk;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import com.le.accountoauth.utils.LeUserInfo;
import com.letv.lepaysdk.smart.LePayInfo;

public class LeGameSDK {
    private static final LeGameSDK INSTANCE = new LeGameSDK();
    private static boolean paid;
    private static String appName;

    /** What the SDK was handed, one line a call, for tests to read. */
    public final List<String> calls = new ArrayList<String>();
    private int logins;
    private boolean certified;

    public interface ActionCallBack {
        void onExitApplication();
    }

    public interface LoginCallback {
        void onLoginSuccess(LeUserInfo info);

        void onLoginFailure(int code, String info);

        void onLoginCancel();
    }

    public interface CertificationStatusCallback {
        void onCertificationStatusSuccess(boolean isCertification, boolean isAdult);

        void onCertificationStatusFailure(int code, String info);
    }

    public interface CertificationCallback {
        void onCertificationSuccess();

        void onCertificationFailure(int code, String info);
    }

    public interface PayCallback {
        void onPayResult(String payResult, String info);
    }

    public interface ExitCallback {
        void onSdkExitConfirmed();

        void onSdkExitCanceled();
    }

    public static LeGameSDK getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void init(Application application) {
        appName = application.getPackageName();
    }

    public void onCreate(Activity activity, ActionCallBack callBack) {
        calls.add("create");
    }

    public void doLogin(Activity activity, LoginCallback callback, boolean switchAccount) {
        logins++;
        certified = false;
        String userId = appName + "-" + logins;
        calls.add(switchAccount ? "switch" : "login");
        callback.onLoginSuccess(new LeUserInfo(userId, "letv" + logins, "token-" + userId));
    }

    public void getUserCertificationStatus(CertificationStatusCallback callback) {
        callback.onCertificationStatusSuccess(certified, certified);
    }

    public void startUserCertification(CertificationCallback callback) {
        calls.add("certify letv" + logins);
        certified = true;
        callback.onCertificationSuccess();
    }

    public void doPay(Activity activity, LePayInfo info, PayCallback callback) {
        calls.add("pay " + info.price + " " + info.cooperator_order_no + " " + info.letv_user_id + " "
                + info.product_desc);
        if (paid) {
            callback.onPayResult("SUCCESS", "paid");
        } else {
            callback.onPayResult("CANCEL", "not paid");
        }
    }

    public void onResume(Activity activity) {
        calls.add("resume");
    }

    public void onPause(Activity activity) {
        calls.add("pause");
    }

    public void onDestory(Activity activity) {
        calls.add("destroy");
    }

    public void onExit(Activity activity, ExitCallback callback) {
        callback.onSdkExitConfirmed();
    }
}
