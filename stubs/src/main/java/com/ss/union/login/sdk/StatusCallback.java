// Stand-in for the Douyin (ss.union) game SDK's login status callback; not the real SDK.
package com.ss.union.login.sdk;

public interface StatusCallback {
    void onSuccess(String token, long uid, String openId, int loginType);

    void onException(Exception e);
}
