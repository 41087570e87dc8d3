// Stand-in for the Lewan (lewanduo) SDK's pay callback; not the real SDK.
package com.lewanduo.sdk.activity;

import java.util.TreeMap;

public interface ILewanPayCallBack {
    void onSubmint(TreeMap<String, String> payParams);

    void onPaySuccess(TreeMap<String, String> payParams);

    void onPayFail(TreeMap<String, String> payParams);

    void onCancel();
}
