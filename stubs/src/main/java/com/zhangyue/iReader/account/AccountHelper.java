// Stand-in for the Zhangyue account SDK; not the real SDK. Sign-in makes an open uid from the app
// id it was given and a count of logins.
package com.zhangyue.iReader.account;

import android.app.Activity;

public class AccountHelper {
    private static int logins;
    private final String appId;
    private final IAccountProviderListener listener;

    public AccountHelper(Activity activity, String appId, IAccountProviderListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void getAccountWithDlg(Activity activity, boolean forceDialog, String privateKey) {
        int login;
        synchronized (AccountHelper.class) {
            login = ++logins;
        }
        String openUid = "zy" + appId + "-" + login;
        listener.onResult(true, openUid, "token-" + openUid);
    }
}
