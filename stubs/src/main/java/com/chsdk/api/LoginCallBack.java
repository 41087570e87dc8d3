// Stand-in for the CH (蛋蛋) SDK's login callback; not the real SDK.
package com.chsdk.api;

public interface LoginCallBack {
    void failed(String msg);

    void success(String userName, String userId, String channelToken);

    void exit();
}
