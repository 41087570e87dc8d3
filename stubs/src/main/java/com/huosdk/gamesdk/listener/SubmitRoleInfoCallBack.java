// Stand-in for the Huo (99youhuo, huosdk) game SDK's role report callback; not the real SDK.
package com.huosdk.gamesdk.listener;

public interface SubmitRoleInfoCallBack {
    void submitSuccess();

    void submitFail(String msg);
}
