// Stand-in for the BlueStacks game SDK; not the real SDK. Sign-in answers at once with a guid made
// from the app id and a count of logins; pay answers not paid (-10) unless a test has called
// setPaid(true).
package com.shunwang.bluestack.open;

import android.app.Activity;

public class BSGameSDK {
    private static final BSGameSDK INSTANCE = new BSGameSDK();
    private static boolean paid;

    private String appId;
    private int logins;
    /** The last pay data, for tests to read. */
    public PayData lastPay;

    public static BSGameSDK getInstance() {
        return INSTANCE;
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void initSdk(Activity activity, String appId, String partnerId, BSOrientation orientation,
            BSCallbackListener<String> listener, BSEnvironment environment) {
        this.appId = appId;
        listener.callback(0, "init ok");
    }

    public void login(Activity activity, BSCallbackListener<LoginResult> listener) {
        logins++;
        String guid = "bs" + appId + "-" + logins;
        listener.callback(0, new LoginResult(guid, "token-" + guid));
    }

    public void logout(Activity activity, BSCallbackListener<String> listener) {
        listener.callback(0, "logout ok");
    }

    public void pay(Activity activity, PayData payData, BSCallbackListener<String> listener) {
        lastPay = payData;
        if (paid) {
            listener.callback(0, "paid");
        } else {
            listener.callback(-10, "not paid");
        }
    }
}
