// Stand-in for the YY (yaoyue) release SDK's callback; not the real SDK.
package com.yaoyue.release;

import com.yaoyue.release.model.UserInfoModel;

public interface ICallback {
    void initSuccess();

    void loginSuccess(UserInfoModel model);

    void setGameInfoSuccess(String timestamp);

    void createRoleSuccess();

    void logoutSuccess();

    void paySuccess(String msg);

    void onError(int code, String msg);

    void exitSuccess();
}
