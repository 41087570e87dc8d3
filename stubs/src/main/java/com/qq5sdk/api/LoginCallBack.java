// Stand-in for the szmy QQ5 game SDK's login callback; not the real SDK.
package com.qq5sdk.api;

public interface LoginCallBack {
    void success(String userID, String timeStamp, String token);

    void failed(String msg);

    void exit();
}
